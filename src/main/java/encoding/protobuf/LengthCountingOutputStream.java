/*
 * Measures output size by counting written bytes and discarding them.
 */
package encoding.protobuf;

import java.io.OutputStream;

/**
 * Counts the bytes written to it and keeps none.
 */
public final class LengthCountingOutputStream extends OutputStream {
    /**
     * Running total. It starts at 0, and nothing here resets it.
     */
    public long length;

    @Override
    public void write(int b) {
        length++;
    }

    @Override
    public void write(byte[] b) {
        length += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // A bad slice throws instead of adding a wrong count. A null array throws
        // NullPointerException.
        if (off < 0 || len < 0 || off + len > b.length) {
            throw new IndexOutOfBoundsException();
        }
        length += len;
    }
}
