/*
 * Wraps one existing iterator as an ItemSequence, with kind kept alongside it.
 */
package adapters;

import java.util.Iterator;

import sequences.ItemSequence;

/** A sequence over one iterator (kind 3: kotlin's Iterator.asSequence()). */
public final class IteratorSequence implements ItemSequence {
    private final Iterator iterator;
    public final int kind;

    public IteratorSequence(Iterator iterator, int kind) {
        this.iterator = iterator;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        // Every call returns the same iterator, so the items can be walked only once.
        return iterator;
    }
}
