package session;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.cast.CastHistoryDatabase;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import io.flutter.app.FlutterActivityEvents;

/**
 * The cast screen's remote media client callback (kind 2): once the device plays or pauses the
 * video this screen loaded (metadata "uid"), it is written to cast_history, so the list screen can
 * offer to resume it. One row per uid, replaced on each load.
 */
public final class SessionListenerHolder extends RemoteMediaClient.Callback {
    public final FlutterActivityEvents target;
    public final int kind;
    private MediaInfo recorded;

    public SessionListenerHolder(FlutterActivityEvents target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onStatusUpdated() {
        RemoteMediaClient client = target.getRemoteMediaClient();
        if (client == null || !(client.isPlaying() || client.isPaused())) return;
        MediaInfo info = client.getMediaInfo();
        if (info == null || info == recorded || info.getMetadata() == null) return;
        String uid = info.getMetadata().getString("uid");
        CastHistoryDatabase history = target.getCastHistory();
        if (uid == null || history == null || !uid.equals(target.videos.getUid())) return;
        recorded = info;
        ContentValues row = new ContentValues();
        row.put("uid", uid);
        row.put("data", history.gson.toJson(target.videos));
        row.put("date", System.currentTimeMillis());
        SQLiteDatabase db = history.getWritableDatabase();
        db.delete("cast_history", "uid = ?", new String[]{uid});
        db.insert("cast_history", null, row);
    }
}
