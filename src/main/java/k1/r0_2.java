package k1;

/** Metadata (media3-common internals copied into the merged creator a0_2; library glue). */
public class r0_2 {
}
