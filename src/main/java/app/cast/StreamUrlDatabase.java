/*
 * Opens a SQLite file named MouseCursorChannel.db at version 1 and, on first creation, makes a
 * stream_url table of uid, url, headers and userAgent text plus size and times counters defaulting
 * to 0; upgrades change nothing.
 */
package app.cast;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import checks.NullChecks;

public final class StreamUrlDatabase extends SQLiteOpenHelper {
    public StreamUrlDatabase(Context context) {
        super(context, "MouseCursorChannel.db", null, 1);
        NullChecks.checkParameter(context, "context");
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // A null database throws here instead of being skipped.
        NullChecks.checkParameter(db, "db");
        db.execSQL("CREATE TABLE stream_url (uid TEXT,url TEXT,headers TEXT,userAgent TEXT,size INTEGER DEFAULT 0,times INTEGER DEFAULT 0)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
