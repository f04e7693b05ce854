/*
 * Runs one of eight numbered dialog-button actions, or a default, for a FlutterActivity, chosen by
 * the action value given at construction. The actions are: rescan media, close the app, open the
 * store page and close, open the last query as a link, load an ad, or start one of the cast flows.
 * Every branch except 4 dismisses the dialog before calling into the activity. Exceptions from
 * finishing or launching activities are caught, and the branch just returns.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import web.Streams;

import ads.AdResultCallback;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import db.TrackBinding;

import io.flutter.app.FlutterActivity;
import io.flutter.app.FlutterApplication;

import java.util.ArrayList;
import java.util.Collection;

import app.media.view.MediaAdapter;

import runtime.Checks;

import scanner.MediaScanCallback;

import v4.InitHolder;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values 0 to 7 each have their own case; any other
     * value, negatives included, takes the default.
     */
    public final int action;
    public final FlutterActivity activity;

    public ActionDialogClickListener(FlutterActivity flutterActivity, int action) {
        this.action = action;
        this.activity = flutterActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        String link;
        int action = this.action;
        // Starts true and is cleared only when the last query is empty, so case 4 opens nothing
        // for an empty query.
        boolean hasLink = true;
        FlutterActivity flutterActivity = this.activity;
        switch (action) {
            case 0:
                Checks.checkParameter(flutterActivity, "this$0");
                dialogInterface.dismiss();
                MediaAdapter mediaAdapter = flutterActivity.adapter;
                if (mediaAdapter != null) {
                    // The adapter reloads its items before the scan is requested. The scan's
                    // completion goes to MediaScanCallback, which is given the MediaListCallback
                    // and the same path list.
                    mediaAdapter.loadItems();
                    MediaListCallback mediaListCallback = new MediaListCallback(flutterActivity, 0);
                    ArrayList paths = Checks.arrayListOf(new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath()});
                    Collection mimeTypes = Checks.arrayListOf(new String[]{"video/*", "text/*", "application/*"});
                    // scanFile takes arrays, so both lists are copied into String[]. The path list
                    // holds only the public Movies directory, and the three MIME patterns are
                    // passed with it.
                    MediaScannerConnection.scanFile(flutterActivity, (String[]) paths.toArray(new String[0]), (String[]) mimeTypes.toArray(new String[0]), new MediaScanCallback(mediaListCallback, paths));
                    return;
                }
                // Reached only when adapter is null; the throw null after it keeps this branch
                // from falling through into case 1.
                Checks.throwUninitialized("adapter");
                throw null;
            case 1:
                Checks.checkParameter(flutterActivity, "this$0");
                dialogInterface.dismiss();
                try {
                    // finish closes this activity, and finishAffinity then closes it along with
                    // the activities below it in the task that share its affinity. Any exception
                    // is ignored because the branch returns either way.
                    flutterActivity.finish();
                    flutterActivity.finishAffinity();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                Checks.checkParameter(flutterActivity, "this$0");
                dialogInterface.dismiss();
                // Opens the store URL built from this package name, then closes the app with the
                // same sequence as case 1.
                Streams.openUrl(flutterActivity, "https://play.google.com/store/apps/details?id=" + flutterActivity.getPackageName());
                try {
                    flutterActivity.finish();
                    flutterActivity.finishAffinity();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 3:
                Checks.checkParameter(flutterActivity, "this$0");
                dialogInterface.dismiss();
                // Same close sequence as case 1, with no other action first.
                try {
                    flutterActivity.finish();
                    flutterActivity.finishAffinity();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 4:
                Checks.checkParameter(flutterActivity, "this$0");
                if (flutterActivity.getLastQuery().length() <= 0) {
                    hasLink = false;
                }
                // getLastQuery is read a second time for the link. Only http and https links are
                // launched, and a missing handler or any other launch failure is ignored.
                if (hasLink && (link = flutterActivity.getLastQuery()) != null) {
                    try {
                        if (link.startsWith("http://") | link.startsWith("https://")) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(link));
                            flutterActivity.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
                return;
            case 5:
                Checks.checkParameter(flutterActivity, "this$0");
                dialogInterface.dismiss();
                // Needs both binding and init set. The indicator call runs before init is checked.
                TrackBinding trackBinding = flutterActivity.binding;
                if (trackBinding != null) {
                    ((CircularProgressIndicator) trackBinding.loading).show();
                    InitHolder initHolder = flutterActivity.init;
                    if (initHolder != null) {
                        ((FlutterApplication) initHolder.application).getAdManager().load(flutterActivity, new AdResultCallback(flutterActivity, 0));
                        return;
                    }
                    Checks.throwUninitialized("init");
                    throw null;
                }
                Checks.throwUninitialized("binding");
                throw null;
            case 6:
                Checks.checkParameter(flutterActivity, "this$0");
                dialogInterface.dismiss();
                // DispatchingCallback's retry button uses action 6, so retrying after an error
                // restarts cast discovery.
                flutterActivity.startCastDiscovery();
                return;
            case 7:
                Checks.checkParameter(flutterActivity, "this$0");
                dialogInterface.dismiss();
                // Case 7 and the default differ only in the playerMode value stored and the method
                // called after it. The store comes first.
                flutterActivity.setPlayerMode(2);
                flutterActivity.showCastRoute();
                return;
            default:
                Checks.checkParameter(flutterActivity, "this$0");
                dialogInterface.dismiss();
                // Any action outside 0 to 7 ends up here and stores player mode 1 before
                // discovery.
                flutterActivity.setPlayerMode(1);
                flutterActivity.startCastDiscovery();
                return;
        }
    }
}
