package dialogs;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Alert dialog builder for a choice between two actions: the secondary action is the negative
 * button.
 */
public final class OptionDialogBuilder extends AlertBuilder {
    public OptionDialogBuilder(Context context) {
        super(context);
    }

    public OptionDialogBuilder setSecondaryButton(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }
}
