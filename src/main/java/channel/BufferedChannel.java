package channel;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import function.Function1;

/**
 * An unlimited channel whose elements sit in linked segments of cells. The top four bits of the
 * senders counter hold the close status: 0 open, 1 cancellation started, 2 closed, 3 cancelled.
 */
public class BufferedChannel implements Channel {
    private static final long COUNTER_MASK = 0xfffffffffffffffL;

    public static final AtomicLongFieldUpdater<BufferedChannel> SENDERS_AND_CLOSE_STATUS =
            AtomicLongFieldUpdater.newUpdater(BufferedChannel.class, "sendersAndCloseStatus");
    public static final AtomicLongFieldUpdater<BufferedChannel> RECEIVERS =
            AtomicLongFieldUpdater.newUpdater(BufferedChannel.class, "receivers");
    public static final AtomicReferenceFieldUpdater<BufferedChannel, Object> CLOSE_CAUSE =
            AtomicReferenceFieldUpdater.newUpdater(BufferedChannel.class, Object.class, "closeCause");
    public static final AtomicReferenceFieldUpdater<BufferedChannel, Object> CLOSE_HANDLER =
            AtomicReferenceFieldUpdater.newUpdater(BufferedChannel.class, Object.class, "closeHandler");
    public static final AtomicReferenceFieldUpdater<BufferedChannel, Object> RECEIVE_SEGMENT =
            AtomicReferenceFieldUpdater.newUpdater(BufferedChannel.class, Object.class, "receiveSegment");

    volatile long sendersAndCloseStatus;
    volatile long receivers;
    volatile Object closeCause = ChannelSymbols.NO_CLOSE_CAUSE;
    volatile Object closeHandler;
    volatile Object receiveSegment;
    private volatile ChannelSegment sendSegment;
    private volatile boolean closeCompleted;

    /** Told of each element that is dropped without being received (may be null). */
    public final Function1 onUndeliveredElement;

    public BufferedChannel(Function1 onUndeliveredElement) {
        this.onUndeliveredElement = onUndeliveredElement;
        ChannelSegment first = new ChannelSegment(0, null);
        this.receiveSegment = first;
        this.sendSegment = first;
    }

    /** Adds an element at the end; false when the channel is closed. */
    public boolean send(Object element) {
        while (true) {
            long status = SENDERS_AND_CLOSE_STATUS.get(this);
            if ((status >> 60) != 0) {
                return false;
            }
            if (SENDERS_AND_CLOSE_STATUS.compareAndSet(this, status, status + 1)) {
                long index = status & COUNTER_MASK;
                ChannelSegment segment = segmentFor(sendSegment, index / ChannelSymbols.SEGMENT_SIZE);
                sendSegment = segment;
                segment.cells.set((int) (index % ChannelSymbols.SEGMENT_SIZE), element);
                return true;
            }
        }
    }

    private static synchronized ChannelSegment segmentFor(ChannelSegment start, long id) {
        ChannelSegment segment = start;
        while (segment.id < id) {
            if (segment.next == null) {
                segment.next = new ChannelSegment(segment.id + 1, segment);
            }
            segment = segment.next;
        }
        return segment;
    }

    /** Marks the close as done once the status says closed. */
    public void completeClose() {
        closeCompleted = (SENDERS_AND_CLOSE_STATUS.get(this) >> 60) >= 2;
    }

    /**
     * Whether the channel counts as closed for the given status: for senders once closed, for
     * receivers once closed and every sent element has been taken (at once when cancelled).
     */
    public boolean isClosed(long sendersAndCloseStatus, boolean forReceive) {
        int state = (int) (sendersAndCloseStatus >> 60);
        if (state == 3) {
            return true;
        }
        if (state == 2) {
            return !forReceive || RECEIVERS.get(this) >= (sendersAndCloseStatus & COUNTER_MASK);
        }
        return false;
    }

    /** The segment with the given id, at or after start; it becomes the receive segment. */
    public ChannelSegment findSegmentForReceive(long id, ChannelSegment start) {
        ChannelSegment segment = segmentFor(start, id);
        Object current = RECEIVE_SEGMENT.get(this);
        if (current == null || ((ChannelSegment) current).id < segment.id) {
            RECEIVE_SEGMENT.compareAndSet(this, current, segment);
        }
        return segment.id == id ? segment : null;
    }

    /**
     * Takes the element of a cell for the receiver with the given index. Without an element yet the
     * waiter is parked in the cell (SUSPEND), or, with no waiter, SUSPEND_NO_WAITER is answered.
     */
    public Object updateCellForReceive(ChannelSegment segment, int cell, long index, Object waiter) {
        Object element = segment.cells.get(cell);
        if (element != null && !(element instanceof marker.Symbol)) {
            segment.cells.set(cell, null);
            return element;
        }
        if (index < (SENDERS_AND_CLOSE_STATUS.get(this) & COUNTER_MASK)) {
            // The sender has taken the cell but not filled it yet: try the next one.
            return ChannelSymbols.FAILED;
        }
        if (waiter == null) {
            return ChannelSymbols.SUSPEND_NO_WAITER;
        }
        segment.cells.set(cell, waiter);
        return ChannelSymbols.SUSPEND;
    }

    /** The buffer is unlimited, so it never has to grow before a receive. */
    public void awaitBufferExpansion(long index) {
    }

    /** The end of the buffer: unlimited. */
    public long bufferEnd() {
        return Long.MAX_VALUE;
    }
}
