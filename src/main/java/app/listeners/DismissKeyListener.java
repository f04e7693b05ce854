/*
 * Dismisses the dialog on any key event and returns true, marking the event as consumed. Both
 * switch branches do the same thing, so kind has no effect, and keyCode and keyEvent are never
 * read.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DismissKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;

    public DismissKeyListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return true;
            default:
                dialogInterface.dismiss();
                return true;
        }
    }
}
