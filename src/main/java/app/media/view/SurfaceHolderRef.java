/*
 * Keeps one FlutterSurfaceView reference, set once at construction.
 */
package app.media.view;

import io.flutter.embedding.android.FlutterSurfaceView;

public final class SurfaceHolderRef {
    public final FlutterSurfaceView surface;

    public SurfaceHolderRef(FlutterSurfaceView item) {
        this.surface = item;
    }
}
