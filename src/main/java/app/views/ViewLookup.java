package app.views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id among the direct children of a binding root (the generated view binding
 * lookup): each child is searched, the root itself is not.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View find(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
