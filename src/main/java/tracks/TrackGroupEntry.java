package tracks;

/**
 * A group of tracks that carry the same content in different formats.
 */
public class TrackGroupEntry {
}
