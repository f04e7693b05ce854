package mc;

/** One bidding ad load: d the placement, e the store of loaded ads, f the ad. */
public final class a_2 {
    public final Object d;
    public final Object e;
    public final Object f;

    public a_2(kc.c_2 placement, b_2 store, nc.f_2 ad) {
        this.d = placement;
        this.e = store;
        this.f = ad;
    }
}
