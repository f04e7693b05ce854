package k1;

/** Rebuilds a value from a Bundle (media3 Bundleable.Creator; library glue). */
public interface i_2 {
    j_2 fromBundle(android.os.Bundle bundle);
}
