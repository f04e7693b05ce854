/*
 * Handles a tap on one media row by storing the tapped media on the activity. It then either sets
 * player mode 1 and starts cast discovery right away, or shows a two-button play option dialog
 * when the engine reports useCast() and the cast context's state is not 1. The activity is reached
 * through the adapter's controller, so that holder and its activity must be set before any tap.
 * The dialog's checkbox and both buttons report back to the activity through listeners built with
 * the codes 1, 7 and 8.
 */
package app.media.view;

import android.app.Dialog;
import android.util.Base64;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chd.videoplayer.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import app.listeners.ActionDialogClickListener;
import app.listeners.ActivityHolder;
import plugins.ToggleCheckedListener;
import com.google.android.gms.cast.framework.CastContext;
import charsets.Encodings;
import dialogs.OptionDialogBuilder;
import io.flutter.app.FlutterActivity;
import io.flutter.app.FlutterApplication;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.Media;
import nullcheck.NullChecks;
import toggles.CheckedListener;
import v4.InitHolder;
import viewbinding.ViewBinder;

public final class CastPlayClickListener implements View.OnClickListener {
    /**
     * Both fields are fixed at construction. The adapter builds a new listener on each bind, so
     * media is the item the row showed when it was last bound.
     */
    public final Media media;
    public final MediaAdapter adapter;

    public CastPlayClickListener(MediaAdapter adapter, Media item) {
        this.adapter = adapter;
        media = item;
    }

    @Override
    public final void onClick(View v) {
        final MediaAdapter adapter = this.adapter;

        // Fails through the null-check helper if either captured reference is null, before any
        // activity state is changed.
        NullChecks.checkParameterNotNull(adapter, "this$0");
        final Media item = this.media;

        NullChecks.checkParameterNotNull(item, "$media");
        ActivityHolder activityUtil = adapter.controller;

        FlutterActivity activity = activityUtil.activity;
        // The media is stored before any branch, so every path leaves the tapped item as the
        // activity's current media. The size check further down reads it back from there.
        activity.setMedia(item);

        FlutterEngine engine = activity.db;
        // db is a late-set property, so reading it unset throws through the helper. The throw null
        // is never reached and only ends the branch for the language's flow checks.
        if (engine == null) {
            NullChecks.throwUninitializedProperty("db");
            throw null;
        }

        // With cast not in use, no dialog is shown: playerMode 1 and startCastDiscovery() at once.
        if (!engine.useCast()) {
            activity.setPlayerMode(1);
            activity.startCastDiscovery();
            return;
        }

        // The play option dialog is shown only when the cast state is known and not 1
        boolean ask = false;
        final InitHolder initHolder = activity.init;
        if (initHolder == null) {
            NullChecks.throwUninitializedProperty("init");
            throw null;
        }
        FlutterApplication app = (FlutterApplication) initHolder.application;

        // The cast lookup goes from application to plugin registry to cast context. A null
        // registry or null cast context leaves ask false, which leads to the no-dialog path.
        ToggleCheckedListener registry = app.getPluginRegistry();

        if (registry != null) {
            CastContext casting = registry.getCastContext();
            ask = casting != null && casting.getCastState() != 1;
        }

        if (!ask) {
            activity.setPlayerMode(1);
            activity.startCastDiscovery();
            return;
        }

        // Inflated without a parent; the root is later cast to ConstraintLayout and used as the
        // dialog's view.
        View dialogView = activity.getLayoutInflater().inflate(R.layout.flutter_dialog_play_option, null, false);

        // id always holds the ID of the lookup in progress, so if either child view is missing,
        // the exception at the end names that view.
        int id = R.id.flutter_dialog_check_box;
        MaterialCheckBox flutterDialogCheckBox = (MaterialCheckBox) ViewBinder.findChildViewById(id, dialogView);
        if (flutterDialogCheckBox != null) {
            id = R.id.flutter_dialog_msg;
            MaterialTextView flutterDialogMsg = (MaterialTextView) ViewBinder.findChildViewById(id, dialogView);
            if (flutterDialogMsg != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) dialogView;

                byte[] safe = Base64.decode(
                    "Q2FzdCBEZXZpY2UgYXZhaWxhYmxlLiBZb3UgY2FuIHBsYXkgdmlkZW8gZnJvbSBpbnRlcm5hbCBzdG9yYWdlIHRvIGNhc3QgZGV2aWNlLiB0aGlzIGFwcCB3aWxsIHN0YXJ0ICJDSEQgU2VydmljZXMiIGZvciBjb25uZWN0aW5nIHlvdXIgdmlkZW8gdG8gY2FzdCBkZXZpY2Uu",
                    0
                );
                // The default message is decoded with the project's charset. It is replaced by the
                // longer text only when the stored media's size is above 50,000,000; for example,
                // a size of 50,000,000 keeps the default and 50,000,001 switches.
                String dialogText = new String(safe, Encodings.CHARSET);

                if (activity.getMedia().getSize() > 50_000_000L) {
                    byte[] safeLarge = Base64.decode(
                        "Q2FzdCBEZXZpY2UgYXZhaWxhYmxlLiBZb3UgY2FuIHBsYXkgdmlkZW8gZnJvbSBpbnRlcm5hbCBzdG9yYWdlIHRvIGNhc3QgZGV2aWNlLiB0aGlzIGFwcCB3aWxsIHN0YXJ0ICJDSEQgU2VydmljZXMiIGZvciBjb25uZWN0aW5nIHlvdXIgdmlkZW8gdG8gY2FzdCBkZXZpY2UuCldhcm5pbmcgOiBZb3VyIHZpZGVvIHNpemUgbW9yZSB0aGVuIDUwTUIsIHRoaXMgbWF5IGNhdXNlIGxhZyBvciBsb25nIGJ1ZmZlcmluZyBpZiB5b3UgYXJlIHVzaW5nIGxvdyBlbmQgZGV2aWNlLg==",
                        0
                    );
                    dialogText = new String(safeLarge, Encodings.CHARSET);
                }

                flutterDialogMsg.setText(dialogText);

                // Checking or unchecking the box reports to the activity through a listener built
                // with code 1.
                flutterDialogCheckBox.setOnCheckedChangeListener(
                    new CheckedListener(activity, 1)
                );

                OptionDialogBuilder alertDialog = new OptionDialogBuilder(activity);
                alertDialog.setView(constraintLayout);

                // The secondary button uses code 7 and the positive button code 8, and both are
                // dispatched to the same activity.
                alertDialog.setSecondaryButton(R.string.flutter_play_cast, new ActionDialogClickListener(activity, 7));
                alertDialog.setPositiveButton(R.string.flutter_play_video, new ActionDialogClickListener(activity, 8));

                Dialog dialog = alertDialog.create();

                // show() is skipped while the activity is finishing, and any exception from it is
                // swallowed, so a tap during teardown shows nothing instead of crashing.
                try {
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                } catch (Exception e) {
                    // ignored
                }

                // Returning here means the throw below is reached only when a child view lookup
                // failed.
                return;
            }
        }
        // id still holds the failing lookup's resource ID, so the message names the view that is
        // absent from the layout.
        String missingId = dialogView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
