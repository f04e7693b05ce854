package tc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The player's play log: one player_log row per video uid with the subtitle, the display modes,
 * the speed and the last position. subtitle_has_disable holds 1 while subtitles are on, 0 when
 * off; date is in epoch seconds.
 */
public final class PlayLogDatabase extends SQLiteOpenHelper {
    public PlayLogDatabase(Context context) {
        super(context, "player_log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS player_log (uid TEXT UNIQUE, subtitle_url TEXT, subtitle_title TEXT, "
                + "subtitle_has_disable INTEGER, resize_mode INTEGER, display_mode INTEGER, playback_speed REAL, "
                + "last_position INTEGER, date INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
