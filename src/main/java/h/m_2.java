package h;

import android.view.MenuItem;

/** A menu's callback: b(menu, item) an item was selected, r(menu) the menu mode changed. */
public interface m_2 {
    boolean b(o_2 menu, MenuItem item);

    void r(o_2 menu);
}
