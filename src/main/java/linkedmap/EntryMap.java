package linkedmap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A doubly-linked list of {@link Entry}s.
 */
public class EntryMap implements Iterable {
  /**
   * A reference to the head of the map's linked list.
   */
  public Entry head;

  /**
   * A reference to the tail of the map's linked list.
   */
  public Entry tail;

  /**
   * Iterators opened over this map; each one is told about removed entries
   * so that it can keep iterating.
   */
  public final WeakHashMap iterators = new WeakHashMap();

  /**
   * The number of entries in the map.
   */
  public int size = 0;
  
  /**
   * Finds the {@link Entry} associated with the given key by walking the
   * linked list.
   * 
   * @param key
   *          the key to be found.
   * @return the entry, or <code>null</code> if the key is absent.
   */
  public Entry findEntry(Object key) {
    Entry entry = this.head;
    // A stored null key makes this walk throw when it reaches that entry.
    while (entry != null && !entry.key.equals(key)) {
      entry = entry.next;
    }
    return entry;
  }
  
  /**
   * Removes an entry from the map's linked list, notifying open iterators.
   * 
   * @param key
   *          the key associated with the {@link Entry} to be removed.
   * @return the removed value, or <code>null</code> if the key is absent.
   */
  public Object removeEntry(Object key) {
    Entry entry = findEntry(key);
    if (entry == null) {
      return null;
    }
    // Size drops before unlinking. The notifications below do not read it.
    this.size--;
    // Listeners must run before the links change, because they step along the removed entry's prev
    // and next.
    if (this.iterators.isEmpty() == false) {
      // The WeakHashMap keys let iterators no longer referenced elsewhere drop out after
      // collection, so they stop receiving removals.
      Set ks = this.iterators.keySet();
      for (Iterator i = ks.iterator(); i.hasNext();) {
        RemovalListener listener = (RemovalListener) i.next();
        listener.onEntryRemoved(entry);
      }
    }
    if (entry.prev != null) {
      entry.prev.next = entry.next;
    } else {
      this.head = entry.next;
    }
    if (entry.next != null) {
      entry.next.prev = entry.prev;
    } else {
      this.tail = entry.prev;
    }
    // Clearing the links lets no later step reach the list through the removed entry.
    entry.next = null;
    entry.prev = null;
    return entry.value;
  }
  
  /**
   * Tests for equality of this map with a reference, that is, the reference
   * should be an {@link EntryMap} of the same size holding equal entries in
   * the same order.
   */
  @Override
  public final boolean equals(Object reference) {
    if (reference == this) {
      return true;
    } else if (reference instanceof EntryMap == false) {
      return false;
    } else {
      EntryMap other = (EntryMap) reference;
      // Different sizes short-circuit before any iteration.
      if (this.size != other.size) {
        return false;
      }
      Iterator i1 = iterator();
      Iterator i2 = other.iterator();
      while (i1.hasNext() && i2.hasNext()) {
        Object entry = i1.next(), otherEntry = i2.next();
        if ((entry == null && otherEntry != null) || (entry != null && entry.equals(otherEntry) == false)) {
          return false;
        }
      }
      // Both iterators must be exhausted together. One left over means unequal.
      return !(i1.hasNext() || i2.hasNext());
    }
  }

  /**
   * Returns the sum of the hash codes of the entries from the linked list.
   */
  @Override
  public final int hashCode() {
    // Addition ignores order, so maps with equal entries in different orders hash alike (entries 3
    // and 5 give 8 either way). Overflow wraps silently.
    int hash = 0;
    for (Iterator i = iterator(); i.hasNext();) {
      // Entries must implement Map.Entry or this cast throws.
      Map.Entry entry = (Map.Entry) i.next();
      hash = hash + entry.hashCode();
    }
    return hash;
  }
  
  /**
   * Returns an {@link java.util.Iterator Iterator} delimited by the head and
   * tail of the map's linked list, registered to be told about removals.
   */
  @Override
  public final Iterator iterator() {
    // Every call, including those from equals, hashCode and toString, registers one more listener.
    // It stays until collected.
    EntryIterator iterator = new EntryIterator(this.head, this.tail);
    this.iterators.put(iterator, Boolean.FALSE);
    return iterator;
  }
  
  @Override
  public final String toString() {
    StringBuilder ab = new StringBuilder("[");
    for (Iterator i = iterator(); i.hasNext();) {
      ab.append(i.next().toString());
      if (i.hasNext()) {
        ab.append(", ");
      }
    }
    ab.append("]");
    return ab.toString();
  }
}
