package collections;

import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Iterable joined to a string with a separator, prefix, postfix and element transform. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The elements of items followed by those of more, in a new list. */
    public static java.util.List plus(Iterable items, kotlin.sequences.Sequence more) {
        return CollectionsKt.plus(items, more);
    }

    /** The elements of items in a new list. */
    public static java.util.List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** One element of the collection picked by random (which must not be empty). */
    public static Object pickRandom(java.util.Collection items, util.random.RandomSource random) {
        if (items.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return CollectionsKt.elementAt(items, random.nextIntInRange(0, items.size()));
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      Function1 transform, int unused) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }
}
