package nc;

/** A loaded bidding ad. */
public final class f_2 {
}
