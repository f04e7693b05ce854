package db;

import android.view.View;

import java.util.ArrayList;

/**
 * Merged holder. Kind 2: the view binding of layout flutter_activity (the video list screen).
 * Kind 3: the view binding of the track list fragment. Kind 10: the player's track cache, the
 * track groups, formats and names of the current media.
 */
public final class TrackBinding {
    public final int kind;
    public final View root;
    // kind 2
    public Object appBarLayout;
    public Object loading;
    public Object mediaRouteButton;
    public Object recyclerView;
    public Object toolbar;
    // kind 3
    public Object layoutInfo;
    public Object iconInfo;
    public Object listView;
    public Object sortOrder;
    public Object textInfo;
    // kind 10
    public Object videoGroups;
    public Object videoFormats;
    public Object textGroups;
    public Object textFormats;
    public Object audioNames;
    public Object subtitleNames;
    public Object audioTracks;
    public Object subtitleTracks;
    public Object audioFormats;
    public Object subtitleFormats;

    public TrackBinding(View root, View first, View second, View third, View fourth, View fifth, int kind) {
        this.kind = kind;
        this.root = root;
        if (kind == 2) {
            appBarLayout = first;
            loading = second;
            mediaRouteButton = third;
            recyclerView = fourth;
            toolbar = fifth;
        } else {
            layoutInfo = first;
            iconInfo = second;
            listView = third;
            sortOrder = fourth;
            textInfo = fifth;
        }
    }

    public TrackBinding(int kind) {
        this.kind = kind;
        this.root = null;
        // The player reads the same lists under two names: audioTracks / audioFormats are the
        // video-quality overrides and formats (videoGroups / videoFormats), subtitleTracks /
        // subtitleFormats the text ones (textGroups / textFormats).
        audioNames = new ArrayList();
        subtitleNames = new ArrayList();
        audioTracks = videoGroups = new ArrayList();
        subtitleTracks = textGroups = new ArrayList();
        audioFormats = videoFormats = new ArrayList();
        subtitleFormats = textFormats = new ArrayList();
    }

    /** Kind 10: the subtitle names. */
    public java.util.List<Object> getSubtitles() {
        return (java.util.List) subtitleNames;
    }

    /** Kind 10: the video-quality names. */
    public java.util.List<Object> getQualities() {
        return (java.util.List) audioNames;
    }
}
