package linkedmap;

/**
 * An {@link AbstractEntryIterator} that walks from the head toward the tail along the
 * <code>next</code> links.
 */
public final class EntryIterator extends AbstractEntryIterator {
  public EntryIterator(Entry from, Entry to) {
    super(from, to);
  }

  @Override
  public Entry nextOf(Entry entry) {
    return entry.prev;
  }

  @Override
  public Entry prevOf(Entry entry) {
    return entry.next;
  }
}
