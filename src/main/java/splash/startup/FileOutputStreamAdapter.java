/*
 * Wraps a FileOutputStream and forwards every write and flush to it, while close does nothing.
 */
package splash.startup;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import checks.NullChecks;

public final class FileOutputStreamAdapter extends OutputStream {
    public final FileOutputStream stream;

    public FileOutputStreamAdapter(FileOutputStream stream) {
        this.stream = stream;
    }

    /**
     * Closing the adapter leaves the wrapped stream open, so whoever created the FileOutputStream
     * keeps the duty to close it.
     */
    @Override
    public final void close() {
        /* no-op */
    }

    @Override
    public final void flush() throws IOException {
        this.stream.flush();
    }

    @Override 
    public final void write(int value) throws IOException {
        this.stream.write(value);
    }

    @Override // OutputStream
    public final void write(byte[] bytes) throws IOException {
        NullChecks.checkParameter(bytes, "");
        this.stream.write(bytes);
    }

    @Override 
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        NullChecks.checkParameter(bytes, "bytes");
        // Range checks on offset and length are left to FileOutputStream.write.
        this.stream.write(bytes, offset, length);
    }
}
