package appset;

/**
 * AppSet parcel helper; marker is read only to load the class.
 */
public final class AppSetParcels {
    public static int marker;

    private AppSetParcels() {
    }
}
