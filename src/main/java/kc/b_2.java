package kc;

/** Told when a bidding ad has loaded. */
public interface b_2 {
    void onAdLoaded();
}
