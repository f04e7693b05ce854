package splash.startup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import callbacks.ResultCallback;

import ctx.ExecutionContext;

import flow.DataFlow;

import function.SuspendFunction2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A store of one value (the bytes of one file). Each file may be open in one store at a time
 * (activeFiles). Reads and writes run on the calling thread and do not suspend; an update's transform
 * must not suspend either. The state says whether the store has data or has failed for good.
 */
public final class FileDataStore implements DataSource {
    public static final Object activeFilesLock = new Object();
    public static final Set<String> activeFiles = new LinkedHashSet<>();

    public final StateHolder stateFlow = new StateHolder();
    private final File file;
    private final MutableStateFlow<Object> values = StateFlowKt.MutableStateFlow(null);

    public FileDataStore(File file) {
        this.file = file;
        synchronized (activeFilesLock) {
            if (!activeFiles.add(file.getAbsolutePath())) {
                throw new IllegalStateException("There are multiple stores active for the file " + file.getAbsolutePath());
            }
        }
    }

    public File getFile() {
        return file;
    }

    /** The state holding the store's current value. */
    public static final class Data extends StoreState {
        public final Object value;

        public Data(Object value) {
            this.value = value;
        }
    }

    /** The current state; update replaces it. */
    public static final class StateHolder {
        private volatile StoreState value;

        public StoreState getValue() {
            return value;
        }

        public void update(StoreState state) {
            value = state;
        }
    }

    /** Applies an update message: its transform is written, and its result completes the message. */
    public static Object handleUpdate(FileDataStore store, CallerContextHolder message, Continuation continuation) {
        try {
            message.data.complete(store.transformAndWrite(continuation, message.handler, message.callerContext));
        } catch (RuntimeException e) {
            message.data.completeExceptionally(e);
        }
        return Unit.INSTANCE;
    }

    /** Reads the file (or the default) into the state. */
    public Object readAndInit(Continuation continuation) {
        Object value = readOrDefault(continuation);
        stateFlow.update(new Data(value));
        values.setValue(value);
        return Unit.INSTANCE;
    }

    /** The current state, read from the file first when there is none yet. */
    public Object readState(Continuation continuation) {
        if (stateFlow.getValue() == null) {
            readAndInit(continuation);
        }
        return stateFlow.getValue();
    }

    /** The current value; a store that failed for good throws its failure. */
    public Object readStateOrThrow(Continuation continuation) {
        StoreState state = (StoreState) readState(continuation);
        if (state instanceof FinalFailure) {
            throw new IllegalStateException("The store has failed", ((FinalFailure) state).cause);
        }
        return ((Data) state).value;
    }

    /** The bytes of the file; an empty value when there is no file yet. */
    public Object readFromFile(Continuation continuation) {
        if (!file.exists()) {
            return new byte[0];
        }
        try (FileInputStream in = new FileInputStream(file)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The file's value, or the empty value when it cannot be read. */
    public Object readOrDefault(Continuation continuation) {
        try {
            return readFromFile(continuation);
        } catch (UncheckedIOException e) {
            return new byte[0];
        }
    }

    /** Runs the transform on the current value and writes the result when it differs. */
    public Object transformAndWrite(Continuation continuation, SuspendFunction2 transform, ExecutionContext callerContext) {
        Object current = readStateOrThrow(continuation);
        Object next = transform.invoke(current, continuation);
        if (next == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            throw new IllegalStateException("An update of a FileDataStore must not suspend");
        }
        if (!Objects.deepEquals(current, next)) {
            writeToFile(next, continuation);
            stateFlow.update(new Data(next));
            values.setValue(next);
        }
        return next;
    }

    /** Writes the value's bytes to a scratch file, then moves it over the file. */
    public Object writeToFile(Object value, Continuation continuation) {
        File scratch = new File(file.getPath() + ".tmp");
        try {
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(scratch)) {
                out.write((byte[]) value);
                out.getFD().sync();
            }
            Files.move(scratch.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            scratch.delete();
            throw new UncheckedIOException(e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public DataFlow getData() {
        return new DataFlow() {
            @Override
            public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
                if (stateFlow.getValue() == null) {
                    readAndInit(continuation);
                }
                return values.collect(collector, continuation);
            }
        };
    }

    @Override
    public Object updateData(SuspendFunction2 transform, ResultCallback callback) {
        Object value = transformAndWrite(null, transform, null);
        callback.invoke(value);
        return value;
    }
}
