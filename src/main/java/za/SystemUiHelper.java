/*
 * Puts an activity into immersive full screen through the AndroidX window and inset helpers.
 */
package za;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Immersive full screen: status and navigation bars hidden, shown again briefly by a swipe.
 */
public final class SystemUiHelper {
    private SystemUiHelper() {
    }

    public static void hideSystemUi(Activity activity) {
        Window window = activity.getWindow();
        // Lays the content out edge to edge, so the window uses the space of the hidden bars.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        // A swipe from the edge shows the bars over the content for a moment, and then they hide
        // again.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
