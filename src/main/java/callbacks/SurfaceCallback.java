package callbacks;

/** Marker of a holder of the player surface. */
public interface SurfaceCallback {
}
