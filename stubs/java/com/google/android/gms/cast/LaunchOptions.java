// Stand-in for the Google Cast SDK's LaunchOptions: how the receiver application is launched (defaults only).
package com.google.android.gms.cast;

public class LaunchOptions {
    public LaunchOptions() {
    }
}
