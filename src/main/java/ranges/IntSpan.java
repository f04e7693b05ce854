/*
 * Iterates an inclusive int range in ascending order, and each iterator() call starts a new cursor
 * of its own.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The whole numbers from first to last, both included (empty when last is below first). */
public final class IntSpan implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IntSpan(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            // The cursor is a long so that when last is Integer.MAX_VALUE it steps to MAX_VALUE +
            // 1 and ends, instead of wrapping to MIN_VALUE and never stopping.
            private long next = first;

            @Override
            public boolean hasNext() {
                return next <= last;
            }

            @Override
            public Integer next() {
                if (next > last) {
                    throw new NoSuchElementException();
                }
                // The cast is exact, because next only reaches this line while it is at most last.
                return (int) next++;
            }
        };
    }
}
