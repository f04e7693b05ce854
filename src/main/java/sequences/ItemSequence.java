package sequences;

import java.util.Iterator;

/** A lazily walked sequence of items (kotlin.sequences.Sequence). */
public interface ItemSequence {
    Iterator iterator();
}
