package app.collection;

import androidx.collection.ArrayMap;

/** A small map of the requests in flight, guarded by its owner. */
public final class LockMap<K, V> extends ArrayMap<K, V> {
}
