/*
 * When run, logs the held exception with its stack trace as a warning under the AudioRenderer tag,
 * on whichever thread executes the task.
 */
package audio;

import android.util.Log;

import com.google.android.gms.internal.measurement.m4_2;

/**
 * Reports an audio sink error on the dispatcher's thread (kind 1).
 */
public final class SinkErrorTask implements Runnable {
    public final m4_2 dispatcher;
    public final Exception error;
    public final int kind;

    public SinkErrorTask(m4_2 dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.w("AudioRenderer", "Audio sink error", error);
    }
}
