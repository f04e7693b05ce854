package app.media;

/** Work whose result completes a task (the callable behind TaskDispatcher kind 2). */
public interface ResultProducer {
    Object produce() throws Exception;
}
