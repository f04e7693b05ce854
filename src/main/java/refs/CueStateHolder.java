package refs;

import lambdas.ValueHolder;

/** The holder ParserFactory hands to CueLineParser: the same mutable reference as ValueHolder. */
public final class CueStateHolder extends ValueHolder {
}
