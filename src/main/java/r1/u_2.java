/*
 * Hands each navigation-bar selection to the FlutterSurfaceView held in d_4: each matched item id
 * either calls a method on that view or swaps the fragment in the frame layout.
 */
package r1;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.chd.videoplayer.R;
import com.google.android.material.navigation.NavigationBarView;

import app.media.view.DisplaySettingsFragment;
import io.flutter.embedding.android.FlutterSurfaceView;

/**
 * Item listener of the player's side-menu navigation (kind 9): opens the page of the chosen item
 * in flutter_fragment_frameLayout. The item is kept selected in the bar (returns true).
 */
public final class u_2 implements NavigationBarView.OnItemSelectedListener {
    public final Object d_4;
    public final int kind;

    public u_2(Object target, int kind) {
        this.d_4 = target;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // d_4 is cast without a check, so a listener built with any other target throws
        // ClassCastException on every selection.
        FlutterSurfaceView surface = (FlutterSurfaceView) d_4;
        int id = item.getItemId();
        if (id == R.id.iconInfo) {
            surface.showMenuFragment();
        } else if (id == R.id.iconMode) {
            // commitAllowingStateLoss lets the swap run even after the activity has saved its
            // state; the change may then be lost if that state is restored.
            surface.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flutter_fragment_frameLayout, new DisplaySettingsFragment())
                    .commitAllowingStateLoss();
        } else if (id == R.id.iconSubEmbed) {
            // The arguments 1, 2 and 3 go with iconSubEmbed, iconSubLocal and iconVideoRes.
            surface.showTrackList(1);
        } else if (id == R.id.iconSubLocal) {
            surface.showTrackList(2);
        } else if (id == R.id.iconVideoRes) {
            surface.showTrackList(3);
        }
        // An id that matches no branch does nothing but still returns true.
        return true;
    }
}
