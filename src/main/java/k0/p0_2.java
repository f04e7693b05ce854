package k0;

import android.view.View;

import androidx.core.view.ViewCompat;

/** View helpers: d(view) layout direction (1 right-to-left), k(view, start, top, end, bottom) relative padding. */
public final class p0_2 {
    private p0_2() {
    }

    public static int d(View view) {
        return ViewCompat.getLayoutDirection(view);
    }

    public static void k(View view, int start, int top, int end, int bottom) {
        ViewCompat.setPaddingRelative(view, start, top, end, bottom);
    }
}
