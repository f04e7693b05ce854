package encoding;

/**
 * Options of an encode call.
 */
public final class EncodeOptions {
}
