/*
 * Abstract ConstraintLayout base for LayoutHost views; the constructor passes a null context and
 * null attributes to the superclass.
 */
package view.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import support.LayoutHost;

public abstract class BaseConstraintView extends ConstraintLayout implements LayoutHost {
    public static final int NONE = 0;

    protected BaseConstraintView() {
        super(null, null);
    }
}
