package io.flutter.embedding.engine.loader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Extracts the files of an archive whose names end with one of the wanted extensions. */
public final class ResourceExtractor {
    public static final ResourceExtractor INSTANCE = new ResourceExtractor();

    private ResourceExtractor() {
    }

    /**
     * Extracts entry when its name ends with one of filters (all when there are none) into target
     * (a directory; the archive's own directory when null). Returns the file written, or null.
     */
    public File extractEntry(ZipEntry entry, List filters, Object target, ZipFile zip) throws IOException {
        if (entry.isDirectory() || !wanted(entry.getName(), filters)) {
            return null;
        }
        File dir = target instanceof File ? (File) target : new File(zip.getName()).getAbsoluteFile().getParentFile();
        File out = new File(dir, new File(entry.getName()).getName());
        try (InputStream in = zip.getInputStream(entry); FileOutputStream os = new FileOutputStream(out)) {
            in.transferTo(os);
        }
        return out;
    }

    private static boolean wanted(String name, List filters) {
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (Object filter : filters) {
            if (lower.endsWith(String.valueOf(filter).toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
