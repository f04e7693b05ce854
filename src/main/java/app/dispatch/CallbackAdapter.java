/*
 * Turns a finished cursor load into one Media for a MediaHandler: the handler is started, the
 * first row is read if there is one, and the result or null is handed over.
 */
package app.dispatch;

import android.database.Cursor;

import androidx.loader.content.Loader;

import handlers.MediaHandler;
import io.flutter.plugin.common.Media;

/**
 * Hands a loader's cursor on to a MediaHandler. Kind 12: the first row (_id, _data,
 * _display_name, mime_type, _size) becomes the Media the handler answers, or null when none.
 */
public final class CallbackAdapter implements Loader.OnLoadCompleteListener<Cursor> {
    public final MediaHandler handler;
    public final int kind;

    public CallbackAdapter(MediaHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onLoadComplete(Loader<Cursor> loader, Cursor cursor) {
        // onStart runs before any row is read, even when the cursor is null.
        handler.onStart();
        Media media = null;
        if (cursor != null) {
            try {
                // An empty cursor leaves media null; only the first row is ever read.
                if (cursor.moveToFirst()) {
                    media = new Media();
                    // getColumnIndexOrThrow throws IllegalArgumentException on a missing column;
                    // the finally still closes the cursor, but handleRequest is then skipped.
                    media.setUid(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                    media.setPath(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                    media.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow("_display_name")));
                    media.setContentType(cursor.getString(cursor.getColumnIndexOrThrow("mime_type")));
                    media.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("_size")));
                }
            } finally {
                cursor.close();
            }
        }
        handler.handleRequest(media);
    }
}
