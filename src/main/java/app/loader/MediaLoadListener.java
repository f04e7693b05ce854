package app.loader;

import android.database.Cursor;

import androidx.loader.content.Loader;

import com.google.android.gms.internal.ads.sf1;

import io.flutter.plugin.common.Media;

import java.util.ArrayList;

import scanning.MediaHandler;

/**
 * Turns the rows of a MediaStore query (kind 0 videos, kind 1 subtitle files) into Media items,
 * appends them to the list and hands the list to the handler. The loader is reset after its
 * first result (closing the cursor), so a later MediaStore change does not add the rows again.
 */
public final class MediaLoadListener implements Loader.OnLoadCompleteListener<Cursor> {
    public final MediaHandler handler;
    public final ArrayList<Media> list;
    public final sf1 scan;
    public final int kind;

    public MediaLoadListener(MediaHandler handler, ArrayList<Media> list, sf1 scan, int kind) {
        this.handler = handler;
        this.list = list;
        this.scan = scan;
        this.kind = kind;
    }

    @Override
    public void onLoadComplete(Loader<Cursor> loader, Cursor cursor) {
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Media media = new Media();
                media.setUid(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                media.setPath(text(cursor, "_data"));
                media.setDisplayName(text(cursor, "_display_name"));
                media.setDate(text(cursor, "date_modified"));
                media.setDuration(text(cursor, "duration"));
                media.setContentType(text(cursor, "mime_type"));
                media.setResolution(text(cursor, "resolution"));
                int size = cursor.getColumnIndex("_size");
                media.setSize(size < 0 || cursor.isNull(size) ? 0L : cursor.getLong(size));
                list.add(media);
            }
        }
        loader.reset();
        handler.onMediaLoaded(list);
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index < 0 || cursor.isNull(index)) {
            return "";
        }
        return cursor.getString(index);
    }
}
