package scanning;

import java.util.List;

/** Receives the result of a MediaStore scan: the loaded Media rows, then the end of the scan. */
public interface MediaHandler {
    void onMediaLoaded(List mediaList);

    void onScanFinished();

    default void onMediaAdded(io.flutter.plugin.common.Media media) {
    }
}
