package splash.startup;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A store of one value in one file. Each file may be open in one store at a time (activeFiles);
 * the store's state says whether it has data or has failed for good.
 */
public final class FileDataStore {
    public static final Object activeFilesLock = new Object();
    public static final Set<String> activeFiles = new LinkedHashSet<>();

    public final StateHolder stateFlow = new StateHolder();
    private final File file;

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
}
