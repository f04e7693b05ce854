package channel;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

/** One block of SEGMENT_SIZE cells of a BufferedChannel, linked to the next block. */
public final class ChannelSegment {
    public final long id;
    public volatile ChannelSegment prev;
    public volatile ChannelSegment next;
    final AtomicReferenceArray<Object> cells = new AtomicReferenceArray<>(ChannelSymbols.SEGMENT_SIZE);
    private final AtomicInteger cleaned = new AtomicInteger();

    public ChannelSegment(long id, ChannelSegment prev) {
        this.id = id;
        this.prev = prev;
    }

    /** A cell of this block will not be used again. */
    public void onSlotCleaned() {
        cleaned.incrementAndGet();
    }

    /** Unlinks the blocks before this one, which the receivers have passed. */
    public void cleanPrev() {
        prev = null;
    }
}
