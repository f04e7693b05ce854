/*
 * Continuation frame for writeToFile on the held store: resuming saves the result in value, sets
 * the top bit of label and calls writeToFile with null and this frame; file, stream and backup
 * hold that method's values.
 */
package splash.startup;

import coroutine.ContinuationBase;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;

public final class SuspendStateK extends ContinuationBase {
    public final FileDataStore holder;
    public int label;
    public FileDataStore owner;
    public FileOutputStream backup;
    public FileOutputStream stream;
    public File file;
    public Object value;

    public SuspendStateK(FileDataStore store, Continuation continuation) {
        super(continuation);
        this.holder = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.holder.writeToFile(null, this);
    }
}
