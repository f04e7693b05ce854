package handlers;

import java.util.List;

import io.flutter.plugin.common.Media;

/** Receives a MediaStore lookup: its start, rows in batches, and the one row asked for (or null). */
public interface MediaHandler {
    void onStart();

    void onBatch(List list);

    void handleRequest(Media media);
}
