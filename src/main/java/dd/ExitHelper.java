package dd;

import android.app.Activity;

import com.chd.videoplayer.R;

/**
 * Runs after the player finishes: the screen leaves with the same slide the player was opened with.
 */
public final class ExitHelper {
    private ExitHelper() {
    }

    public static void onExit(Activity activity) {
        activity.overridePendingTransition(R.anim.flutter_transition_from_right, R.anim.flutter_transition_to_left);
    }
}
