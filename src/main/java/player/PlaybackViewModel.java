package player;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.media.view.SurfaceHolderRef;
import db.TrackBinding;
import v4.InitHolder;

/**
 * State of the player screen shared by FlutterSurfaceView and its side-menu pages: player mode
 * (resize mode 0 fit, 1 fixed width, 2 fixed height, 3 fill, 4 zoom), display mode (0 uncut,
 * 1 cut-out), playback speed, the media-info rows and the current track lists.
 */
public final class PlaybackViewModel extends ViewModel {
    public InitHolder init;
    public int resizeMode;
    public int displayMode;
    public float playbackSpeed = 1.0f;
    public List infos = new ArrayList();
    public SurfaceHolderRef surfaceHolder;
    public TrackBinding trackBinding = new TrackBinding(10);

    public List getMediaInfo() {
        return infos;
    }

    public void setMediaInfo(List mediaInfo) {
        this.infos = mediaInfo;
    }

    public SurfaceHolderRef getListener() {
        return surfaceHolder;
    }

    public void setListener(SurfaceHolderRef listener) {
        this.surfaceHolder = listener;
    }

    /** The video-quality names (qualities) and subtitle names (subtitles) of the current media. */
    public TrackBinding getTrackLists() {
        return trackBinding;
    }
}
