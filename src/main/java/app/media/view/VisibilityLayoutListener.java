/*
 * Runs on each global layout pass of the player screen and acts only when the menu panel's
 * visibility has changed, keeping the last seen value in the panel's tag. When the panel is not
 * visible, a player that is not playing is set to play. When the panel is visible, playback is
 * paused after the possible info page switch. The surface's binding and exoPlayer must both be set
 * before the first pass that sees a change, or the null-check helper throws.
 */
package app.media.view;

import android.view.View;
import android.view.ViewTreeObserver;

import com.chd.videoplayer.R;

import io.flutter.embedding.android.FlutterSurfaceView;

import androidx.media3.exoplayer.ExoPlayer;
import nullcheck.NullChecks;
import playerui.PlayerMenuBinding;

public final class VisibilityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FlutterSurfaceView view;

    public VisibilityLayoutListener(FlutterSurfaceView root) {
        this.view = root;
    }

    @Override
    public final void onGlobalLayout() {
        FlutterSurfaceView self = view;
        NullChecks.checkParameterNotNull(self, "this$0");
        PlayerMenuBinding flutterSurfaceView = self.binding;
        if (flutterSurfaceView == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }

        View flutterSurfaceLayout = flutterSurfaceView.menuPanel;
        // Visibility is read once per pass, and the comparison below uses this value against the
        // tag stored on an earlier pass.
        int visibility = flutterSurfaceLayout.getVisibility();

        PlayerMenuBinding binding = self.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // The tag is null until the first change is stored, so the first pass always acts. It must
        // hold an Integer, or the cast fails.
        Integer tag = (Integer) binding.menuPanel.getTag();

        // Reacts only when the panel visibility differs from the last one stored in its tag
        if (tag == null || tag.intValue() != visibility) {
            flutterSurfaceView = self.binding;

            if (flutterSurfaceView != null) {
                flutterSurfaceLayout = flutterSurfaceView.menuPanel;

                // Storing the visibility before acting makes later passes with the same value do
                // nothing. For example, with tag 8 and the panel now 0, the tag becomes 0, the
                // visible branch runs once, and the next pass at 0 returns early.
                flutterSurfaceLayout.setTag(flutterSurfaceLayout.getVisibility());

                flutterSurfaceView = self.binding;

                if (flutterSurfaceView != null) {
                    // 0 is View.VISIBLE, so both INVISIBLE and GONE take this branch and resume
                    // playback.
                    if (flutterSurfaceView.menuPanel.getVisibility() != 0) {
                        ExoPlayer player = self.exoPlayer;
                        if (player == null) {
                            NullChecks.throwUninitializedProperty("exoPlayer");
                            throw null;
                        }
                        // playWhenReady is set only while isPlaying() is false, so a player that
                        // is already running is left alone.
                        if (!player.isPlaying()) {
                            ExoPlayer playerApi = self.exoPlayer;
                            if (playerApi == null) {
                                NullChecks.throwUninitializedProperty("exoPlayer");
                                throw null;
                            }
                            playerApi.setPlayWhenReady(true);
                        }
                    } else {
                        // With the panel visible and no fragment in the frame layout, the info
                        // item is selected and its page shown. Playback is paused in either case.
                        Object container = self.getSupportFragmentManager()
                            .findFragmentById(R.id.flutter_fragment_frameLayout);

                        if (container == null) {
                            flutterSurfaceView = self.binding;

                            if (flutterSurfaceView != null) {
                                flutterSurfaceView.menuNavigation.setSelectedItemId(R.id.iconInfo);
                                self.showMenuFragment();
                            } else {
                                NullChecks.throwUninitializedProperty("binding");
                                throw null;
                            }
                        }
                        ExoPlayer player = self.exoPlayer;
                        if (player == null) {
                            NullChecks.throwUninitializedProperty("exoPlayer");
                            throw null;
                        }
                        // Pausing through playWhenReady keeps the position and buffered data, so
                        // the hidden-panel branch resumes from the same point.
                        if (player.isPlaying()) {
                            ExoPlayer playerApi = self.exoPlayer;
                            if (playerApi == null) {
                                NullChecks.throwUninitializedProperty("exoPlayer");
                                throw null;
                            }
                            playerApi.setPlayWhenReady(false);
                        }
                    }

                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        }
    }
}
