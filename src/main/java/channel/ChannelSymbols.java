/*
 * Holds the constants BufferedChannel shares: the number of cells in each segment, and one marker
 * object for each cell, close and result state.
 */
package channel;

import marker.Symbol;

/** The markers of BufferedChannel's cells, close cause and close handler. */
public final class ChannelSymbols {
    /**
     * Cells per segment. For example, send index 70 goes to segment 70 / 32 = 2, cell 70 % 32 = 6.
     */
    public static final int SEGMENT_SIZE = 32;
    /**
     * Each new BufferedChannel starts with this as its closeCause, meaning it has not been closed
     * yet.
     */
    public static final Symbol NO_CLOSE_CAUSE = new Symbol("NO_CLOSE_CAUSE");
    public static final Symbol CLOSE_HANDLER_CLOSED = new Symbol("CLOSE_HANDLER_CLOSED");
    public static final Symbol CLOSE_HANDLER_INVOKED = new Symbol("CLOSE_HANDLER_INVOKED");
    public static final Symbol RECEIVE_WAITER = new Symbol("RECEIVE_WAITER");
    public static final Symbol SUSPEND = new Symbol("SUSPEND");
    public static final Symbol SUSPEND_NO_WAITER = new Symbol("SUSPEND_NO_WAITER");
    public static final Symbol FAILED = new Symbol("FAILED");
    public static final Symbol EMPTY_ELEMENT = new Symbol("EMPTY_ELEMENT");
    public static final ChannelSegment NULL_SEGMENT = new ChannelSegment(-1, null);

    private ChannelSymbols() {
    }
}
