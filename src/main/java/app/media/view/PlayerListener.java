/*
 * Connects an ExoPlayer to its FlutterSurfaceView screen by reacting to media3 player events.
 * Playback state drives the loader, the UI flag, rewinding at the end and the play log, and errors
 * show a toast and close the screen. Each tracks change rebuilds the screen's track cache: video
 * tracks are keyed and sorted into the lists named audio, and text tracks go into the subtitle
 * lists. The cache then goes to the view model before the ad, subtitle and monitor hooks run.
 * Playing state toggles keep-screen-on, video size sets the aspect, and other events are ignored.
 */
package app.media.view;

import android.view.Window;
import android.view.WindowManager;

import app.functions.FunctionSwitch;

import collections.CollectionUtils;

import db.TrackBinding;

import io.flutter.embedding.android.FlutterSurfaceView;

import ordering.OrderComparator;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Player.Events;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player.Commands;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks.Group;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.PlaybackException;

import text.StringUtils;

import androidx.media3.common.text.CueGroup;

import util.KotlinHelpers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class PlayerListener implements Player.Listener {
    public final FlutterSurfaceView activity;
    public PlayerListener(FlutterSurfaceView activity){
        this.activity=activity;
    }
    /**
     * Any playback error ends the screen with no retry: the error's toString() is shown as a toast
     * and the activity finishes.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        String message = error.toString();
        int i=FlutterSurfaceView.ZERO;
        activity.showToast(message);
        activity.finish();

    }
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Codes follow media3's Player.STATE_* values: 3 is ready, 2 is buffering and 4 is ended.
        // State 1 (idle) matches no case and does nothing.
        switch (playbackState) {
            case 3:
                activity.binding.loader.hide();
                // The UI flag is only ever set to true here, so it records that the player became
                // ready at least once.
                if(!activity.getUiFlag()){
                    activity.setUiFlag(true);
                }
                break;
            case 2:
                activity.binding.loader.show();
                break;
            case 4:
                // At the end, playback is stopped and rewound to 0 so a later play starts over,
                // and then the log is saved with true.
                activity.exoPlayer.setPlayWhenReady(false);
                activity.exoPlayer.seekTo(0L);
                activity.savePlayLog(true);
                break;
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // The tracks argument is not read; the groups come from exoPlayer.getCurrentTracks(). All
        // six lists are emptied first, so each call rebuilds them instead of appending duplicates.
        TrackBinding binding = activity.getTrackCache();
        ((List) binding.audioNames).clear();
        ((List) binding.subtitleNames).clear();
        ((List) binding.audioTracks).clear();
        ((List) binding.subtitleTracks).clear();
        ((List) binding.audioFormats).clear();
        ((List) binding.subtitleFormats).clear();
        // These three maps share one key per video track, which lets the sort below look up the
        // name and format for each override.
        Map sortedAudioTracks = new LinkedHashMap();
        Map audioNamesMap = new LinkedHashMap<>();
        Map audioFormats = new LinkedHashMap<>();
        Iterable groups = activity.exoPlayer.getCurrentTracks().getGroups();

        for (Group group : (Iterable<Group>) groups) {
            TrackGroup mediaTrackGroup = group.getMediaTrackGroup();

            // Only supported tracks are listed; each gets an override pinning index i of its group.
            for (int i = 0; i < mediaTrackGroup.length; ++i) {
                if (group.isTrackSupported(i)) {
                    Format format = mediaTrackGroup.getFormat(i);
                    TrackSelectionOverride trackOverride = new TrackSelectionOverride(mediaTrackGroup, KotlinHelpers.listOf(new Integer[]{i}));
                    // Type 2 is C.TRACK_TYPE_VIDEO and 3 is C.TRACK_TYPE_TEXT; audio (1) and all
                    // other types are skipped.
                    switch (mediaTrackGroup.type) {
                        case 2:
                            // A positive height plus the index forms the key, e.g. height 720
                            // at index 2 gives 722; otherwise format.bitrate is the key. A repeated
                            // key overwrites, so only the last such track remains.
                            int trackId = format.height;
                            if(trackId>0){
                                trackId+=i;
                                sortedAudioTracks.put(trackId, trackOverride);
                                audioNamesMap.put(trackId, activity.resourceHelper.getTrackName(format));
                                audioFormats.put(trackId, format);
                            }else {
                                int fallbackId = format.bitrate;
                                sortedAudioTracks.put(fallbackId, trackOverride);
                                audioNamesMap.put(fallbackId, activity.resourceHelper.getTrackName(format));
                                audioFormats.put(fallbackId, format);
                            }

                            break;
                        case 3:
                            String language = format.language;
                            // A two-letter code is replaced by
                            // FlutterSurfaceView.countryDisplayName(), null becomes "Unknown
                            // Subtitle", and longer codes stay as they are. An empty code stays
                            // empty, and that track is left out of all three subtitle lists.
                            if (language != null && language.length() != 0 && language.length() == 2) {
                                language = FlutterSurfaceView.countryDisplayName(language);
                            } else if (language == null) {
                                language = "Unknown Subtitle";
                            }

                            if (language.length() != 0) {
                                List subtitleNames = (List) binding.subtitleNames;
                                // The name is split on spaces and rejoined with single spaces,
                                // with each word mapped through FunctionSwitch.capitalizer.
                                List split = StringUtils.split(language, new String[]{" "});
                                String joinToString = CollectionUtils.joinToString((Iterable) split, " ", null, null, FunctionSwitch.capitalizer, 30);
                                subtitleNames.add(joinToString);
                                ((List) binding.subtitleTracks).add(trackOverride);
                                ((List) binding.subtitleFormats).add(format);
                            }

                            // When a side-loaded subtitle URL is set and subtitles are not
                            // disabled, the text track whose id matches it is selected. size()-1
                            // is the last entry in subtitleTracks, which is this track when it was
                            // appended above.
                            if (activity.getSubtitleUrl().length() > 0 && !activity.getSubtitleDisabled()) {
                                // media3's merging source ids the first side-loaded subtitle "1:<id>".
                                String formatId = format.id;
                                if (formatId != null && Objects.equals("1:" + activity.getSubtitleTitle(), formatId)) {
                                    activity.selectTrack(3, ((List) binding.subtitleTracks).size() - 1);
                                }
                            }
                            break;
                    }
                }
            }
        }

        // With no video tracks the three lists stay empty. Otherwise a TreeMap using
        // OrderComparator(5) reorders the keys, and each entry appends its name, override and
        // format, so the three lists stay index-aligned. requireNonNull holds because every key
        // went into all three maps.
        if (!sortedAudioTracks.isEmpty()) {
            TreeMap sorted = new TreeMap<>(new OrderComparator(5));
            sorted.putAll(sortedAudioTracks);
            for (Map.Entry entry : (Set<Map.Entry>) sorted.entrySet()) {
                Integer key = (Integer) entry.getKey();
                TrackSelectionOverride trackOverride = (TrackSelectionOverride) entry.getValue();
                List names = (List) binding.audioNames;
                names.add(Objects.requireNonNull(audioNamesMap.get(key)));
                List audioTracks = (List) binding.audioTracks;
                audioTracks.add(Objects.requireNonNull(trackOverride));
                List formats = (List) binding.audioFormats;
                formats.add(Objects.requireNonNull(audioFormats.get(key)));
            }
        }
        // The rebuilt binding goes to the view model before buildMediaInfo() and the later calls.
        activity.getViewModel().trackBinding = binding;
        activity.buildMediaInfo();
        // durationMinutes is set only while not positive: duration in ms to whole minutes, e.g.
        // 754000 ms gives 12, and since 11 > 10, startAdMonitor() runs; 11 minutes does not.
        if(activity.getDurationMinutes() <= 0) {
            activity.setDurationMinutes((int) (activity.exoPlayer.getDuration() / 1000 / 60));
            if(activity.getDurationMinutes() - 1>10){
                activity.startAdMonitor();
            }
        }
        // These run on every tracks change, not only the first.
        activity.adjustSubtitleMargin(true);
        activity.startMonitor();
        activity.getViewModel().resizeMode = activity.binding.playerView.getResizeMode();


    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // While playing, the window keeps the screen on. When playback stops, the flag is cleared
        // and the play log is saved with false. Both happen only if the activity has a window.
        if (isPlaying) {
            Window window = activity.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } else if (!isPlaying) {
            Window window = activity.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                activity.savePlayLog(false);
            }
        }

    }
    /**
     * Empty overrides: these events change nothing on the screen.
     */
    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    @Override
    public void onAvailableCommandsChanged(Commands commands) {

    }

    @Override
    public void onEvents(Player player, Events events) {

    }


    @Override
    public void onRepeatModeChanged(int i) {

    }

    @Override
    public void onCues(CueGroup cues) {

    }

    @Override
    public void onCues(List list) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {


    }

    @Override
    public void onMetadata(Metadata metadata) {

    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

        // The aspect is display width over height. For example, 1920 x 1080 with pixel ratio 1.0
        // gives about 1.78. A zero height skips the update, but applyResizeMode() still runs.
        if (videoSize.height > 0) {
            activity.setVideoAspect(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height);
        }
        activity.applyResizeMode();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {

    }

    public void onSeekProcessed() {

    }

    public void onPlayerNotified() {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }




}
