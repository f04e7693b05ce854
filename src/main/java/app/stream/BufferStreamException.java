package app.stream;

import java.io.IOException;

public final class BufferStreamException extends IOException {

    public BufferStreamException() {}

    public BufferStreamException(int kind) {}

    // Kind 3 uses the text as the message itself; any other kind reports an unbindable MIME type.
    public BufferStreamException(String message, int kind) {
        super(kind != 3
                ? "Unable to bind a sample queue to TrackGroup with MIME type " + message + "."
                : message);
    }

    /**
     * The overflow is kept as the cause, so its stack trace shows where the flat array ran out.
     */
    public BufferStreamException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }

    // Every kind produces the same message.
    public BufferStreamException(String detail, IndexOutOfBoundsException indexOutOfBoundsException, int kind) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: " + detail,
                indexOutOfBoundsException);
    }

    /**
     * Per IOException, the message becomes the cause's toString, or null when the cause is null.
     */
    public BufferStreamException(Throwable cause) {
        super(cause);
    }

}
