package linkedmap;

/**
 * Told by an {@link EntryMap} just before one of its entries is unlinked.
 */
public abstract class RemovalListener {
  public abstract void onEntryRemoved(Entry entry);
}
