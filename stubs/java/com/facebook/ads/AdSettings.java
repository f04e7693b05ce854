// Stand-in for Meta Audience Network (ad service not rebuilt): ad settings, accepted and not used.
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}
