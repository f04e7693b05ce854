package display;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Size of the screen area of an activity, filled once its content has been laid out.
 */
public final class ScreenHelper {
    public final int kind;
    public int width;
    public int height;

    public ScreenHelper(int kind) {
        this.kind = kind;
    }

    public void setup(Activity activity) {
        View content = activity.getWindow().getDecorView();
        width = content.getWidth();
        height = content.getHeight();
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
    }
}
