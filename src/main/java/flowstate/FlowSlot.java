package flowstate;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A subscriber's slot in a shared flow; value is what the subscriber waits on (null when free).
 */
public class FlowSlot {
    public static final AtomicReferenceFieldUpdater<FlowSlot, Object> valueUpdater = AtomicReferenceFieldUpdater.newUpdater(FlowSlot.class, Object.class, "value");

    public volatile Object value;
}
