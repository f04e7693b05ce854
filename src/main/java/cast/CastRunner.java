package cast;

/** The task ReceiverDispatcher kind 5 runs on each broadcast. */
public interface CastRunner extends Runnable {
}
