package k1;

/** DrmInitData (media3-common internals copied into the merged creator a0_2; library glue). */
public class q {
}
