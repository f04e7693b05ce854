package t9;

import com.google.android.material.navigation.NavigationBarView;

/** A navigation bar's menu presenter: g the item-selected listener; h the bar's label mode. */
public final class l_2 {
    public static int h;

    public NavigationBarView.OnItemSelectedListener g;
}
