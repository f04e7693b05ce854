/*
 * Inflates the player screen layout and looks up each view once by id into final fields. Alias
 * fields refer to the same view object as their primary field, so a change made through either one
 * affects the same view, and the aliases need no extra lookups. inflate passes no parent, so the
 * returned root is detached and gets no layout params from a container until the caller adds it
 * somewhere.
 */
package playerui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.chd.videoplayer.R;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of the player screen (layout flutter_player_menu). Some views are reached under a
 * second name by the older callers: menuPanel / primaryPanel = flutterLayoutMenuOption,
 * menuNavigation = flutterNavigationMenu, secondaryPanel = flutterLayoutGestureView,
 * flutterLayoutBottom = flutterLayoutGesture.
 */
public final class PlayerMenuBinding {
    /**
     * inflate casts the inflated root to ConstraintLayout, so the layout's top element must be one
     * or that cast throws.
     */
    public final ConstraintLayout root;
    public final PlayerView playerView;
    public final ConstraintLayout flutterLayoutMenuOption;
    public final View menuPanel;
    public final View primaryPanel;
    public final NavigationBarView flutterNavigationMenu;
    public final NavigationBarView menuNavigation;
    public final ImageView flutterSubtitleOffIcon;
    public final ImageView flutterLockIcon;
    public final ImageView flutterBackIcon;
    public final ImageView flutterSettingIcon;
    public final ImageView flutterIconCloseCardMenu;
    public final TextView flutterTimeCountdown;
    public final TextView flutterGesturePercen;
    public final TextView flutterTitle;
    public final ImageView flutterGestureIcon;
    public final ProgressBar flutterGestureProgress;
    public final View flutterLayoutGestureView;
    public final View secondaryPanel;
    public final View flutterLayoutGesture;
    public final View flutterLayoutBottom;
    public final CircularProgressIndicator loader;
    public final ImageView batteryIcon;
    public final TextView batteryText;
    public final TextView countdownText;

    private PlayerMenuBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so any of these fields can be null
        // if the layout is changed.
        playerView = root.findViewById(R.id.player_view);
        flutterLayoutMenuOption = root.findViewById(R.id.flutter_layout_menu_option);
        // menuPanel and primaryPanel are the same object as flutterLayoutMenuOption, only typed as
        // plain View.
        menuPanel = flutterLayoutMenuOption;
        primaryPanel = flutterLayoutMenuOption;
        flutterNavigationMenu = root.findViewById(R.id.flutter_navigation_menu);
        // The same NavigationBarView instance as flutterNavigationMenu.
        menuNavigation = flutterNavigationMenu;
        flutterSubtitleOffIcon = root.findViewById(R.id.flutter_subtitle_off_icon);
        flutterLockIcon = root.findViewById(R.id.flutter_lock_icon);
        flutterBackIcon = root.findViewById(R.id.flutter_back_icon);
        flutterSettingIcon = root.findViewById(R.id.flutter_setting_icon);
        flutterIconCloseCardMenu = root.findViewById(R.id.flutter_icon_close_card_menu);
        flutterTimeCountdown = root.findViewById(R.id.flutter_time_countdown);
        flutterGesturePercen = root.findViewById(R.id.flutter_gesture_percen);
        flutterTitle = root.findViewById(R.id.flutter_title);
        flutterGestureIcon = root.findViewById(R.id.flutter_gesture_icon);
        flutterGestureProgress = root.findViewById(R.id.flutter_gesture_progress);
        flutterLayoutGestureView = root.findViewById(R.id.flutter_layout_gesture_view);
        // secondaryPanel is the gesture view itself, not a separate panel.
        secondaryPanel = flutterLayoutGestureView;
        flutterLayoutGesture = root.findViewById(R.id.flutter_layout_gesture);
        // flutterLayoutBottom is the same view as flutterLayoutGesture.
        flutterLayoutBottom = flutterLayoutGesture;
        // Looked up under the id flutter_loader, so renaming the field does not change the lookup.
        loader = root.findViewById(R.id.flutter_loader);
        batteryIcon = root.findViewById(R.id.flutter_battery_icon);
        batteryText = root.findViewById(R.id.flutter_battery_text);
        countdownText = root.findViewById(R.id.flutter_countdown_text);
    }

    public static PlayerMenuBinding inflate(LayoutInflater inflater) {
        // A null root with attachToRoot false returns the view unattached, and the caller must
        // place it in a parent.
        return new PlayerMenuBinding((ConstraintLayout) inflater.inflate(R.layout.flutter_player_menu, null, false));
    }

}
