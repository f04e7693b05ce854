package viewbinding;

import android.view.View;

import app.views.ViewLookup;

/**
 * The view binding child lookup under the name the row and dialog bindings call.
 */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static View findChildViewById(int id, View root) {
        return ViewLookup.find(id, root);
    }
}
