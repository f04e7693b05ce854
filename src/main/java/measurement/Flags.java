/*
 * A named boolean flag plus the default MeasurementConfig returns when no per-app or global value
 * is stored for its name.
 */
package measurement;

/** A measurement feature flag with its default. */
public final class Flags {
    public static final Flags TRIGGERS_ENABLED = new Flags("measurement.triggers.enabled", false);

    public final String name;
    public final boolean defaultValue;

    private Flags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
