package adsconfig;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The ads flag store: unset flags read as false.
 */
public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();

    public final Store store = new Store();

    /** Flag values by key. */
    public static final class Store {
        private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

        public Object get(String key) {
            Object value = values.get(key);
            return value == null ? Boolean.FALSE : value;
        }

        public void put(String key, Object value) {
            values.put(key, value);
        }
    }
}
