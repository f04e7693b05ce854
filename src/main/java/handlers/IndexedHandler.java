package handlers;

/** A signals handler over a delegate, picked by index (library glue, used by ProxyAdapter). */
public final class IndexedHandler {
    public final Object delegate;
    public final int index;

    public IndexedHandler(Object delegate, int index) {
        this.delegate = delegate;
        this.index = index;
    }
}
