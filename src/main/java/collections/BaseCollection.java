package collections;

import java.util.AbstractCollection;

/** A read-only collection whose toString shows itself as "(this Collection)" (kotlin's AbstractCollection). */
public abstract class BaseCollection<E> extends AbstractCollection<E> {
}
