package com.google.android.gms.internal.measurement;

/** AdsConfiguration.Builder (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class m4_2 {
    public final android.net.Uri adTagUri;
    /** The handler events are posted on (null: not dispatched). */
    public android.os.Handler d;

    public m4_2(android.net.Uri adTagUri) {
        this.adTagUri = adTagUri;
    }
}
