package dialogs;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The app's alert dialog builder (a Material dialog builder).
 */
public class AlertBuilder extends MaterialAlertDialogBuilder {
    public AlertBuilder(Context context) {
        super(context);
    }
}
