package session;

/** A dispatcher that runs a load listener handed to it (library glue; StreamServer kinds 2 and 3). */
public interface SessionDispatcher {
    void execute(Object loadListener);
}
