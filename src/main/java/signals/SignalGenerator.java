package signals;

/**
 * The ads signal generator: where its events are recorded.
 */
public class SignalGenerator {
    public Object eventSink;
    public Object eventContext;
}
