package kc;

/** A bidding ad placement: a its placement id. */
public final class c_2 {
    public final String a;

    public c_2(String placementId) {
        this.a = placementId;
    }
}
