/*
 * Handles a button becoming checked in one of three toggle groups, chosen by kind. It maps the
 * checked button id to a value, stores that value on the fragment's PlaybackViewModel, applies it
 * when the view model's holder has a surface, and then saves the play log. Kinds 0 and 1 only tell
 * the surface to re-read the view model, while kind 2 passes the speed to the player directly.
 */
package app.media.view;

import com.chd.videoplayer.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

import io.flutter.embedding.android.FlutterSurfaceView;
import player.PlaybackViewModel;

/**
 * Button choices of the display settings page. kind 0: player (resize) mode, 1: display cut-out
 * mode, 2: playback speed. The choice goes to the view model and the player and is saved in the
 * play log.
 */
public final class ToggleCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final DisplaySettingsFragment fragment;
    public final int kind;

    public ToggleCheckedListener(DisplaySettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group also reports buttons being unchecked; only the newly checked button carries
        // the choice, so each change is handled once.
        if (!isChecked) {
            return;
        }
        PlaybackViewModel viewModel = fragment.getViewModel();
        SurfaceHolderRef holder = viewModel.surfaceHolder;
        // With no holder or no surface, the choice is still stored on the view model, but nothing
        // is applied and the play log is not saved.
        FlutterSurfaceView surface = holder != null ? holder.surface : null;
        switch (kind) {
            case 0: {
                int mode;
                if (checkedId == R.id.flutter_exo_fixed_width) {
                    mode = 1;
                } else if (checkedId == R.id.flutter_exo_fixed_height) {
                    mode = 2;
                } else if (checkedId == R.id.flutter_exo_fill_screen) {
                    mode = 3;
                } else if (checkedId == R.id.flutter_exo_zoom) {
                    mode = 4;
                } else {
                    // Any id not listed gives mode 0; for example, the fixed-height button gives
                    // 2.
                    mode = 0;
                }
                viewModel.resizeMode = mode;
                if (surface != null) {
                    surface.applyResizeMode();
                }
                break;
            }
            case 1:
                // Only the cut-out button selects display mode 1; every other checked id gives 0.
                viewModel.displayMode = checkedId == R.id.flutter_display_cut_out ? 1 : 0;
                if (surface != null) {
                    surface.updateDisplayCutout();
                }
                break;
            default: {
                float speed;
                if (checkedId == R.id.flutter_playback_speed_025) {
                    speed = 0.25f;
                } else if (checkedId == R.id.flutter_playback_speed_050) {
                    speed = 0.5f;
                } else if (checkedId == R.id.flutter_playback_speed_150) {
                    speed = 1.5f;
                } else if (checkedId == R.id.flutter_playback_speed_200) {
                    speed = 2.0f;
                } else {
                    // Any unlisted id maps to 1.0f; for example, the _150 button sets 1.5f, and
                    // the same value goes to both the view model and the player.
                    speed = 1.0f;
                }
                viewModel.playbackSpeed = speed;
                if (surface != null) {
                    surface.exoPlayer.setPlaybackSpeed(speed);
                }
                break;
            }
        }
        if (surface != null) {
            // Runs after every kind, so the new setting is saved with the play log once it is
            // applied.
            surface.savePlayLog(false);
        }
    }
}
