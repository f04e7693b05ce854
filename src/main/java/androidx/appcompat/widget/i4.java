package androidx.appcompat.widget;

/** ComponentContainer: the registered instances of each type (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class i4 {
    private final java.util.Map<Class<?>, java.util.Set<Object>> instances = new java.util.HashMap<>();

    /** setOf: every instance registered for the type. */
    public java.util.Set i(Class<?> type) {
        java.util.Set<Object> set = instances.get(type);
        return set == null ? java.util.Collections.emptySet() : java.util.Collections.unmodifiableSet(set);
    }
}
