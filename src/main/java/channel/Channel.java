package channel;

/** A channel of elements between coroutines. */
public interface Channel {
}
