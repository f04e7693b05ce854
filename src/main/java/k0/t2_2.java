package k0;

import androidx.core.view.WindowInsetsCompat;

/** Window insets as the padding listener reads them: b() bottom, c() left, d() right. */
public final class t2_2 {
    public final WindowInsetsCompat insets;

    public t2_2(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public int b() {
        return insets.getSystemWindowInsetBottom();
    }

    public int c() {
        return insets.getSystemWindowInsetLeft();
    }

    public int d() {
        return insets.getSystemWindowInsetRight();
    }
}
