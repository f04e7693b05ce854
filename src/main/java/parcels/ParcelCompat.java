package parcels;

/**
 * Parcel helper; marker is read only to load the class.
 */
public final class ParcelCompat {
    public static int marker;

    private ParcelCompat() {
    }
}
