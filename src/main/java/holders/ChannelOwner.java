package holders;

import channel.Channel;

/** Something that owns a channel (an actor's message queue). */
public class ChannelOwner {
    public final Channel channel;

    public ChannelOwner(Channel channel) {
        this.channel = channel;
    }
}
