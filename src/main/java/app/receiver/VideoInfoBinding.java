package app.receiver;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Merged holder. Kind 28: the view binding of layout flutter_image_view (a video list row: title
 * and poster). Kind 26: the view binding of the video info page (info table and gesture text).
 * The (int) form is a plain holder of a request's uri, text and extras, or a transport context
 * builder (C backend name, D priority, e extras, i() build).
 */
public final class VideoInfoBinding {
    public final int kind;
    public final View root;
    public final View rootView;
    public final View primaryView;
    public final View secondaryView;
    public final View infoTable;
    public final View tableLayout;
    public final View textView;
    public Uri d;
    /** The request text, or a transport context's extras (byte[]). */
    public Object e;
    public String backendName;
    public Object priority;
    public Bundle f;

    public VideoInfoBinding(View root, View primary, View secondary, int kind, int flags) {
        this.kind = kind;
        this.root = root;
        this.rootView = root;
        this.primaryView = primary;
        this.secondaryView = secondary;
        this.infoTable = primary;
        this.tableLayout = primary;
        this.textView = secondary;
    }

    public VideoInfoBinding(int kind) {
        this(null, null, null, kind, 0);
    }

    public VideoInfoBinding C(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public VideoInfoBinding D(Object priority) {
        this.priority = priority;
        return this;
    }

    public n6.i_2 i() {
        return new n6.i_2(backendName, (byte[]) e, priority);
    }
}
