package support;

/** Marker of a layout that hosts child views. */
public interface LayoutHost {
}
