/*
 * Stores a FlutterSurfaceView in a SurfaceCallback; the class adds only that field and its
 * constructor.
 */
package app.media.view;

import io.flutter.embedding.android.FlutterSurfaceView;

import callbacks.SurfaceCallback;

public final class SurfaceHolderWrapper implements SurfaceCallback {
    public final FlutterSurfaceView surface;

    public SurfaceHolderWrapper(FlutterSurfaceView item) {
        this.surface = item;
    }
}
