package dispatch;

/** A dispatcher that runs a load listener handed to it (library glue; StreamServer kinds 0 and 1). */
public interface Dispatcher {
    void execute(Object loadListener);
}
