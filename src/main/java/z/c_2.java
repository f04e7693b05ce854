package z;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;

/** c(context) the app's no-backup files directory. */
public final class c_2 {
    private c_2() {
    }

    public static File c(Context context) {
        return ContextCompat.getNoBackupFilesDir(context);
    }
}
