package app.receiver;

/** The target of ReceiverDispatcher kind 0: one action run on each broadcast. */
public interface ActionHandler {
    void handle();
}
