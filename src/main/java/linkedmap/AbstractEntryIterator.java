package linkedmap;

import java.util.Iterator;

/**
 * An {@link java.util.Iterator} over an {@link EntryMap} delimited by two
 * entries. If {@link #next} is <code>null</code> then iteration is past end.
 */
public abstract class AbstractEntryIterator extends RemovalListener
    implements Iterator {
  /**
   * The next entry to be traversed, initially pointing to the first. When its
   * value equals <code>null</code>, then there are no entries.
   */
  public Entry next;
  
  /**
   * Last entry to be traversed, acting as a limit to traversal.
   */
  public Entry last;

  /*
   * Constructs an entry iterator delimiting it according to the parameters.
   * 
   * @param from
   *          the first entry to be traversed, can be <code>null</code>.
   * @param to
   *          the last entry to be traversed, can be <code>null</code>.
   */
  public AbstractEntryIterator(Entry from, Entry to) {
    this.last = to;
    this.next = from;
  }
  
  /**
   * Called before the map unlinks the entry, so nextOf and prevOf can still read its links.
   */
  @Override
  public final void onEntryRemoved(Entry entry) {
    // The removed entry was the only one left to visit, so iteration ends. The checks below then
    // see nulls and do nothing.
    if (this.last == entry && entry == this.next) {
      this.next = null;
      this.last= null;
    }
    // The limit moves to the entry that would have been visited just before it.
    if (this.last == entry) {
      this.last = nextOf(this.last);
    }
    // By now last is already updated. If the removed entry was the limit, iteration stops.
    if (this.next == entry) {
      this.next = this.next != this.last && this.last != null
          ? prevOf(this.next) : null;
    }
  }

  @Override
  public final boolean hasNext() {
    return this.next != null;
  }

  @Override
  public final Object next() {
    Entry result = this.next; 
    // Stops after returning the limit. With a null limit, only the first entry is returned. Past
    // the end this returns null instead of throwing.
    this.next = this.next != null && this.next != this.last && this.last != null
        ? prevOf(this.next) : null;
    return result;
  }
  
  /**
   * Returns the entry that replaces the limit entry when that one is removed.
   */
  public abstract Entry nextOf(Entry entry);
  
  /**
   * Returns the entry to be traversed after the given one.
   */
  public abstract Entry prevOf(Entry entry);
}
