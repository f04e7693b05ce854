// Stand-in for the Google Cast SDK's MediaMetadata: typed key/value metadata and images of a cast media item.
package com.google.android.gms.cast;

import android.os.Bundle;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

public class MediaMetadata {
    public static final int MEDIA_TYPE_MOVIE = 1;
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE";

    /**
     * No getter reads the type or images here, unlike the Cast SDK's getMediaType and getImages.
     */
    private final int mediaType;
    private final Bundle bundle = new Bundle();
    private final List<WebImage> images = new ArrayList<>();

    public MediaMetadata(int mediaType) { this.mediaType = mediaType; }

    public void putString(String key, String value) { bundle.putString(key, value); }
    public String getString(String key) { return bundle.getString(key); }
    public void addImage(WebImage image) { images.add(image); }
}
