/*
 * Passes a task's success result on to a ResultCallback: onSuccess hands the result object to
 * callback.invoke. Both branches of the kind switch make the same call, so kind does not affect
 * the outcome.
 */
package app.listeners;

import callbacks.ResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessCallback implements OnSuccessListener {
    public final int kind;
    public final ResultCallback callback;

    public SuccessCallback(int kind, ResultCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
