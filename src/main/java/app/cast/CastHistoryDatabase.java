/*
 * Opens a SQLite database file named flutter_cast_history.db at schema version 1 and creates its
 * one cast_history table (uid and data as text, date as integer) on first open; version upgrades
 * leave the schema unchanged.
 */
package app.cast;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import checks.NullChecks;

import com.google.gson.Gson;

public final class CastHistoryDatabase extends SQLiteOpenHelper {

    public final Gson gson = new Gson();

    public CastHistoryDatabase(Context context) {
        super(context, "flutter_cast_history.db", null, 1);
        NullChecks.checkParameter(context, "context");
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // A null database skips table creation instead of failing.
        if (database != null) {
            database.execSQL("CREATE TABLE cast_history(uid TEXT,data TEXT,date INTEGER)");
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
