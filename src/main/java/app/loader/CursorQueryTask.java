/*
 * Runs one ContentResolver query on the loader's background thread, using the URI, projection,
 * selection, arguments and sort order fixed at construction. The resulting cursor, which the
 * resolver may return as null, goes to the listener registered through QueryTask.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Queries a content URI in the background (like androidx CursorLoader). */
public final class CursorQueryTask extends QueryTask {
    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;
    private final String sortOrder;

    public CursorQueryTask(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context);
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    @Override
    public Cursor loadInBackground() {
        return getContext().getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
