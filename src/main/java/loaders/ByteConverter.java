package loaders;

/**
 * Turns bytes into the data class a loader hands on.
 */
public interface ByteConverter {
    Class getDataClass();

    Object convert(byte[] bytes);
}
