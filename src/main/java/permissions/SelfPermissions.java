package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Whether this app holds a runtime permission (0 granted, -1 denied).
 */
public final class SelfPermissions {
    private SelfPermissions() {
    }

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
