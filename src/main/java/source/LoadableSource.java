package source;

/**
 * A media source part that loads its samples in chunks.
 */
public interface LoadableSource {
}
