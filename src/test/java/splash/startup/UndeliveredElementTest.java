package splash.startup;

import static org.junit.Assert.assertEquals;

import channel.BufferedChannel;
import channel.ChannelSymbols;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The channel's undelivered-element callback (kind 2): a real element reaches the channel's handler. */
public class UndeliveredElementTest {
    @Test
    public void undeliveredElementGoesToTheChannelsHandler() {
        List<Object> dropped = new ArrayList<>();
        BufferedChannel channel = new BufferedChannel(element -> dropped.add(element));
        new SplashInitAction("clip.mp4", channel, null, 2).dispatch(new IllegalStateException("cancelled"));
        // The empty marker is no element: nothing is handed on.
        new SplashInitAction(ChannelSymbols.EMPTY_ELEMENT, channel, null, 2).dispatch(new IllegalStateException("cancelled"));
        assertEquals(List.of("clip.mp4"), dropped);
    }
}
