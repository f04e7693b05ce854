package appset;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Binder the AppSet service answers on: the reply's id and scope complete the task.
 */
public class AppSetCallback extends Binder {
    public final TaskCompletionSource source;

    public AppSetCallback(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        String id = data.readString();
        int scope = data.readInt();
        source.trySetResult(new Object[]{id, scope});
        return true;
    }
}
