package linkedmap;

/**
 * An {@link AbstractEntryIterator} that moves from entry to entry along the
 * <code>prev</code> links.
 */
public final class AscendingEntryIterator extends AbstractEntryIterator {
  /**
   * Constructs the iterator.
   * 
   * @param fromEntry
   *          the first entry to be traversed, possibly <code>null</code>.
   * @param tillEntry
   *          the last entry to be traversed, possibly <code>null</code>.
   */
  public AscendingEntryIterator(Entry fromEntry, Entry tillEntry) {
    super(fromEntry, tillEntry);
  }

  /**
   * Used only when the limit entry is removed. The limit then moves one step along next links.
   */
  @Override
  public final Entry nextOf(Entry entry) {
    return entry.next;
  }

  /**
   * Traversal advances along prev links, so iteration runs from fromEntry toward the head.
   */
  @Override
  public final Entry prevOf(Entry entry) {
    return entry.prev;
  }
}
