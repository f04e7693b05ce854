package androidx.appcompat.widget;

/**
 * Marker interface of the merged adapter's view-support role; it declares no members.
 */
public interface q {
}
