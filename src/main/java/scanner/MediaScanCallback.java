package scanner;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import scanning.MediaHandler;

/**
 * Waits until the media scanner has reported every listed path, then tells the handler on the
 * main thread that the scan is finished.
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final MediaHandler handler;
    public final ArrayList<String> paths;

    public MediaScanCallback(MediaHandler handler, ArrayList<String> paths) {
        this.handler = handler;
        this.paths = new ArrayList<>(paths);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        boolean finished;
        synchronized (paths) {
            paths.remove(path);
            finished = paths.isEmpty();
        }
        if (finished) {
            new Handler(Looper.getMainLooper()).post(handler::onScanFinished);
        }
    }
}
