package lambda;

/** A mutable slot a suspend function keeps across its steps (kotlin's Ref.ObjectRef). */
public final class CueStateHolder {
    public Object value;
}
