package k0;

import java.util.WeakHashMap;

/** Per-view data kept while the views live. */
public final class g1_2 {
    public static final WeakHashMap<android.view.View, Object> a = new WeakHashMap<>();

    private g1_2() {
    }
}
