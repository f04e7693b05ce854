package markers;

/** Marker of a settings-parsing helper (it supplies the clock for cache expiry). */
public interface SettingsMarker {
}
