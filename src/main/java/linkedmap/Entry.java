/*
 * Immutable key-value pair with next and prev links, which let a map chain entries into a doubly
 * linked list; only the links can change.
 */
package linkedmap;

import java.util.Map;

/**
 * One key-value link of an {@link EntryMap}.
 */
public final class Entry implements Map.Entry {
  public final Object key;
  public final Object value;
  public Entry next;
  public Entry prev;

  public Entry(Object key, Object value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public Object getKey() {
    return this.key;
  }

  @Override
  public Object getValue() {
    return this.value;
  }

  @Override
  public Object setValue(Object value) {
    // Key and value are final, so every call throws.
    throw new UnsupportedOperationException("An entry modification is not supported");
  }

  @Override
  public boolean equals(Object reference) {
    if (reference == this) {
      return true;
    }
    // Only another Entry can be equal; other Map.Entry types never match.
    if (!(reference instanceof Entry)) {
      return false;
    }
    Entry other = (Entry) reference;
    // Key and value must be non-null: a null one throws NullPointerException here and in hashCode.
    return this.key.equals(other.key) && this.value.equals(other.value);
  }

  @Override
  public int hashCode() {
    // XOR of the two hashes, so equal entries always hash alike.
    return this.key.hashCode() ^ this.value.hashCode();
  }

  @Override
  public String toString() {
    return this.key + "=" + this.value;
  }
}
