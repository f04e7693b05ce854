// Stand-in for the Google Cast SDK's CastButtonFactory: gives a MediaRouteButton (or menu item) the cast route selector.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    /**
     * Ignores the Context; the Cast SDK instead takes CastContext's selector, built for the
     * receiver application, not this plain cast category.
     */
    private static MediaRouteSelector selector() {
        return new MediaRouteSelector.Builder().addControlCategory(CastContext.CATEGORY_CAST).build();
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        if (button != null) button.setRouteSelector(selector());
    }

    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) throw new IllegalArgumentException("menu doesn't contain a menu item whose ID is " + menuResourceId + ".");
        Object provider = MenuItemCompat.getActionProvider(item);
        if (provider instanceof MediaRouteActionProvider) ((MediaRouteActionProvider) provider).setRouteSelector(selector());
        return item;
    }
}
