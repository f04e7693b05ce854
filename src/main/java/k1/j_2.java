package k1;

/** A value that can be stored in a Bundle (media3 Bundleable; library glue). */
public interface j_2 {
}
