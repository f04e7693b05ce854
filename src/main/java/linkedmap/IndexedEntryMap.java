package linkedmap;

import java.util.HashMap;

/**
 * An {@link EntryMap} that also indexes its entries by key for fast lookup.
 */
public final class IndexedEntryMap extends EntryMap {
  /**
   * An index allowing fast access to map entries by their keys.
   */
  public final HashMap index = new HashMap();
  
  /**
   * Lookup goes through the index instead of walking the list. The index must always hold exactly
   * the entries that are in the list.
   */
  @Override
  public final Entry findEntry(Object key) {
    return (Entry) this.index.get(key);
  }
  
  @Override
  public final Object removeEntry(Object key) {
    // This runs first because super.removeEntry finds the entry through findEntry, which reads the
    // index. Removing the key beforehand would make super find nothing.
    Object value = super.removeEntry(key);
    this.index.remove(key);
    return value;
  }
  
  /**
   * Adds a key-value pair to the tail of the map's linked list unless the key
   * is already present, in which case the existing value is returned and
   * nothing changes. Returns <code>null</code> when a new entry was added.
   */
  public final Object put(Object key, Object value) {
    Entry entry = findEntry(key);
    if (entry != null) {
      return entry.value;
    }
    Entry newEntry = new Entry(key, value);
    // A duplicate key returned early above, so size counts each key once.
    this.size = this.size + 1;
    if (this.tail == null) {
      this.head = newEntry;
      this.tail = newEntry;
    } else {
      this.tail.next = newEntry;
      newEntry.prev = this.tail;
      this.tail = newEntry;
    }
    this.index.put(key, newEntry);
    return null;
  }
}
