package jc;

/** The bidding request configuration: a the request agent. */
public final class a_2 {
    public final String a;

    public a_2(String requestAgent) {
        this.a = requestAgent;
    }
}
