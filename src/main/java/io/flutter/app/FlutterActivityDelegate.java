package io.flutter.app;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.listeners.DelayedDelegateUpdateKt;
import app.listeners.DialogButtonListener;
import app.listeners.DialogClickHandler;
import app.listeners.DispatchingCallback;
import app.listeners.ImageLoadCallback;
import app.listeners.PermissionDialogListener;
import app.listeners.PermissionHelper;
import app.listeners.RetryClickListener;
import app.receiver.ContinuationHelper;

import com.bumptech.glide.Glide;
import com.chd.videoplayer.R;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.plugin.common.Videos;

import kotlin.coroutines.Continuation;

import preview.ProgressBinding;

import v4.InitHolder;

/**
 * The deep-link screen: the linked video (intent extra "videos", its JSON) with its poster, a Play
 * and a Download button. Both run the launch check first (LaunchRouter kind 1); play then opens the
 * player, download shows an ad and then the save dialog.
 */
public final class FlutterActivityDelegate extends AppCompatActivity {
    /** Read by the listeners before they act; never set, so always 0. */
    public static int o;

    public ProgressBinding binding;
    public InitHolder initHolder;
    public PermissionHelper permissionHelper;
    /** The linked video. */
    public Videos i;
    /** Storage permission was already asked for. */
    public boolean storagePermissionAsked;
    /** The chosen action: 1 play, 2 play after an ad, 3 download after an ad. */
    public int action;
    /** Busy: a check, an ad or the poster is loading; the buttons are ignored meanwhile. */
    public boolean busy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        initHolder = new InitHolder(this, (FlutterApplication) getApplication());
        permissionHelper = new PermissionHelper(this);
        Videos videos = null;
        try {
            videos = initHolder.gson.fromJson(getIntent().getStringExtra("videos"), Videos.class);
        } catch (RuntimeException ignored) {
        }
        if (videos == null || videos.getUrl() == null || videos.getUrl().isEmpty()) {
            i = new Videos();
            setBusy(false);
            k(this, getString(R.string.flutter_delegate_invalid), 4, 12);
            return;
        }
        i = videos;
        binding.title.setText(videos.getTitle());
        binding.play.setOnClickListener(new RetryClickListener(this, 0));
        binding.download.setOnClickListener(new RetryClickListener(this, 1));
        binding.tallImage.setOnClickListener(new RetryClickListener(this, 2));
        loadPoster();
    }

    /** Loads the poster; a missing poster shows a plain tile in the video's colour. */
    public void loadPoster() {
        setBusy(true);
        binding.wideImage.setVisibility(android.view.View.GONE);
        binding.tallImage.setVisibility(android.view.View.GONE);
        String poster = i.getPoster();
        // no poster: Glide reports the failure at once and the tile shows
        Glide.with(this).load(poster == null || poster.isEmpty() ? null : poster).into(new ImageLoadCallback(this, new ColorDrawable(i.getColor())));
    }

    /** Runs the launch check for the chosen action; LaunchRouter goes on from there. */
    public void runLaunchCheck() {
        setBusy(true);
        n4_2.a(this, new DispatchingCallback(this, 1));
    }

    /** Sets the busy state and shows or hides the spinner with it. */
    public void setBusy(boolean busy) {
        this.busy = busy;
        if (busy) {
            binding.progress.show();
        } else {
            binding.progress.hide();
        }
    }

    /**
     * Offers to save the video in Movies. Below Android 10 that needs storage access: asked for once
     * when askPermission is set, otherwise a denial is reported. The ad step has ended: the screen is
     * free again.
     */
    public void offerDownload(boolean askPermission) {
        setBusy(false);
        if (Build.VERSION.SDK_INT < 29 && !permissionHelper.hasStoragePermission()) {
            if (askPermission && !storagePermissionAsked) {
                storagePermissionAsked = true;
                new MaterialAlertDialogBuilder(this)
                        .setMessage(R.string.flutter_delegate_storage)
                        .setCancelable(false)
                        .setPositiveButton(R.string.flutter_ok, new PermissionDialogListener(3, this, 1))
                        .setNegativeButton(R.string.flutter_delegate_cancel, new DialogButtonListener(this, 0))
                        .show();
            } else {
                k(this, getString(R.string.flutter_delegate_storage_denied), 6, 12);
            }
            return;
        }
        new MaterialAlertDialogBuilder(this)
                .setTitle(i.getTitle())
                .setMessage(R.string.flutter_delegate_save)
                .setCancelable(false)
                .setPositiveButton(R.string.flutter_delegate_download, new DialogClickHandler(this, fileName()))
                .setNeutralButton(R.string.flutter_delegate_downloads, new DialogButtonListener(this, 1))
                .setNegativeButton(R.string.flutter_delegate_cancel, new DialogButtonListener(this, 0))
                .show();
    }

    /** The saved file's name: the title made safe for a path, with an extension. */
    private String fileName() {
        String name = i.getTitle() == null || i.getTitle().trim().isEmpty() ? "video" : i.getTitle().trim().replaceAll("[\\\\/:*?\"<>|]", "_");
        return name.matches(".*\\.[A-Za-z0-9]{2,4}") ? name : name + ".mp4";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 212) {
            ContinuationHelper.launch(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, cont) -> DelayedDelegateUpdateKt.delayedDelegateUpdate(this, (Continuation) cont), 3);
        }
    }

    /** Opens the player with the video (also the follow-up of action 2's ad). */
    public static void openPlayer(FlutterActivityDelegate delegate) {
        Intent intent = new Intent(delegate, FlutterSurfaceView.class);
        intent.putExtra("videos", delegate.initHolder.gson.toJson(delegate.i));
        delegate.startActivity(intent);
    }

    /** The download's follow-up after its ad. */
    public static void offerDownloadAfterAd(FlutterActivityDelegate delegate) {
        delegate.offerDownload(true);
    }

    /**
     * Shows message in a dialog whose buttons fit code: 2 (link expired) and 4 (bad link) only let
     * the user leave; 5 (download failed) also offers the download manager's settings; any other
     * code just closes the dialog and frees the screen. mask is not used.
     */
    public static void k(FlutterActivityDelegate delegate, String message, int code, int mask) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(delegate).setMessage(message).setCancelable(false);
        if (code == 2 || code == 4) {
            builder.setPositiveButton(R.string.flutter_exit, new DialogButtonListener(delegate, code));
        } else {
            if (code == 5) {
                builder.setNeutralButton(R.string.flutter_delegate_settings, new DialogButtonListener(delegate, 6));
            }
            builder.setPositiveButton(R.string.flutter_ok, new DialogButtonListener(delegate, 0));
        }
        if (!delegate.isFinishing()) {
            builder.show();
        }
    }
}
