package views;

import android.view.View;
import android.view.ViewGroup;

/** View lookup of the hand-written view bindings: the first child subtree holding the id. */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
