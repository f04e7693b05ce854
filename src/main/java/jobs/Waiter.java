package jobs;

import channel.ChannelSegment;

/** A suspended party that parks itself in a channel cell until the cell is filled. */
public interface Waiter {
    void register(ChannelSegment segment, int index);
}
