package com.google.android.gms.internal.ads;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import app.loader.MediaLoadListener;

import io.flutter.plugin.common.Media;

import java.util.ArrayList;

import scanning.MediaHandler;

/**
 * The app's MediaStore helper (kind 2). The video list queries videos with its context c; b()
 * lists the device's subtitle files (SubRip, WebVTT, TTML), newest first (sort 0) or by name
 * (sort 1), and hands the rows to the handler on the main thread.
 */
public final class sf1 {
    public static final String[] PROJECTION = {
        "_id", "_data", "_display_name", "date_modified", "duration", "mime_type", "resolution", "_size"
    };
    public static final String[] SUBTITLE_TYPES = {"application/x-subrip", "text/vtt", "application/ttml+xml"};

    public final Context c;
    public final int kind;

    public sf1(Context context, int kind) {
        this.c = context;
        this.kind = kind;
    }

    public final void b(int sortType, String order, MediaHandler handler) {
        String sort = (sortType == 1 ? "_display_name " : "date_modified ") + ("ASC".equals(order) ? "ASC" : "DESC");
        CursorLoader loader = new CursorLoader(c, MediaStore.Files.getContentUri("external"), PROJECTION,
            "mime_type IN (?,?,?)", SUBTITLE_TYPES, sort);
        loader.registerListener(1, new MediaLoadListener(handler, new ArrayList<Media>(), this, 1));
        loader.startLoading();
    }
}
