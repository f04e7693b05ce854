package com.google.android.gms.internal.ads;

/**
 * Keys of the ads flag store.
 */
public final class wd_2 {
    /** Whether overlay asset JSON is ignored. */
    public static final String o9 = "overlay_ignore_asset_json";

    private wd_2() {
    }
}
