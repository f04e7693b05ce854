package com.google.android.gms.internal.ads;

/** The ads copy of the network-type observer (ReceiverDispatcher kind 14): g(type, observer) stores the type. */
public final class fo0 {
    public int networkType;

    public static void g(int networkType, fo0 observer) {
        synchronized (observer) {
            observer.networkType = networkType;
        }
    }
}
