/*
 * Wraps one object in `target` and, depending on which methods are called, acts as a buffer pool,
 * a font style reader, a single-segment index, a track group assembler, a Cast playback position
 * calculator, an activity lifecycle forwarder, an overlay event handler, a binder caller, a file
 * encoder or a ContentInfo view. Constructors choose `kind` and `target`, and each method casts
 * `target` to the type it needs. Most methods ignore `kind`, so callers must only call methods
 * that match the object that was wrapped. The Cast timing methods call one another heavily:
 * getDuration, getStreamStartTime and the live range getters feed the position and seekable range
 * results.
 */
package app.media.adapter;

import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MotionEvent;

import androidx.appcompat.widget.q;

import helpers.DelayHelper;

import fonts.FontStyleExtractor;

import fontdata.FontEntry;

import source.LoadCallback;
import source.LoadableSource;
import source.TrackGroupSet;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.gms.appset.zza;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.internal.ads.i9_2;
import com.google.android.gms.internal.ads.j01;
import com.google.android.gms.internal.ads.su0;
import com.google.android.gms.internal.ads.wd_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import adslog.AdLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Queue;

import content.ContentInfoWrapper;

import tracks.TrackGroupEntry;

import signals.SignalGenerator;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderLegacy;

import encoding.EncodeOptions;
import encoding.FileEncoder;

import appset.AppSetCallback;
import appset.AppSetClient;
import appset.AppSetParcels;
import appset.AppSetService;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import app.bridge.MediaStatusInfo;
import app.bridge.QueueEntry;
import app.bridge.SectionMetadata;
import app.bridge.SessionState;

import audio.AudioRenderer;
import audio.SinkErrorTask;

import app.stream.SegmentIndex;

import segments.SegmentLocation;

import period.MediaPeriodGroup;
import period.StreamWrapper;

import boundary.ViewBinder;

import adsruntime.AdsRuntime;

import gmsapi.ApiClient;
import gmsapi.ApiRequest;
import gmsapi.BaseClient;

import adsconfig.AdsFlags;

import overlay.OverlayController;

import gmsservice.ServiceClient;
import gmsservice.ServiceProxy;

import parcels.ParcelCompat;

import pooling.PooledEntry;

import castlog.CastStatusReporter;

import remote.Checks;
import remote.PlaybackClock;

import clock.MediaClock;

import logging.Logger;

import loaders.ByteConverter;

import arrays.ByteArrayCache;

public class ContentAdapter implements q, FontStyleExtractor, ContentInfoWrapper, SegmentIndex,
        LoadCallback, ByteConverter, FileEncoder,
        AudienceNetworkActivityApi, j01, OnSuccessListener,
        m_2{

    /**
     * Set by every constructor but read only by toString (5) and o (28 or anything else); all
     * other methods depend on the runtime type of target instead.
     */
    public int kind;
    /**
     * Each method casts this to its own expected type, so calling a method whose cast does not
     * match what was stored throws ClassCastException.
     */
    public Object target;

    /**
     * Stores the pair unchanged with no check that target suits kind.
     */
    public ContentAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Uses kind 13 and stores the handler after ViewBinder.castTo turns it into a
     * WebMessagePortBoundaryInterface.
     */
    public ContentAdapter(InvocationHandler targetInterface) {
        kind=13;
        target = (WebMessagePortBoundaryInterface)
                ViewBinder.castTo(WebMessagePortBoundaryInterface.class,targetInterface);
    }
    /**
     * Kind 10; buildTrackArray and onContinueLoading cast target back to MediaPeriodGroup.
     */
    public ContentAdapter(MediaPeriodGroup trackSelectorHost) {
        this(trackSelectorHost, 10);
    }

    /**
     * Kind 8; reportSinkError casts target back to AudioRenderer.
     */
    public ContentAdapter(AudioRenderer audioSink) {
        this(audioSink, 8);
    }

    /**
     * Target must be a Queue of PooledEntry, such as the ArrayDeque made for kind 17. Locking on
     * the queue keeps this serialized with recycleBuffer, and an empty queue yields a fresh entry,
     * so the result is never null.
     */
    public PooledEntry pollBuffer() {
        synchronized ((Queue) target) {
            PooledEntry ret = ((Queue<PooledEntry>) target).poll();
            return ret == null ? new PooledEntry() : ret;
        }
    }

    /**
     * The entry is not reset here, so a later pollBuffer may return it with its old contents.
     */
    public void recycleBuffer(PooledEntry sample) {
        synchronized ((Queue) target) {
            // The size test and offer share one lock, so two threads cannot both see 9 and push
            // the pool to 11. Ten entries is the cap, and any sample recycled beyond that is
            // dropped.
            if (((Queue) target).size() < 10) {
                ((Queue<PooledEntry>) target).offer(sample);
            }
        }
    }

    @Override
    public boolean isFixed() {
        return true;
    }
    /**
     * Value must be a FontEntry; its weight field is returned as is.
     */
    @Override
    public int getWeight(Object value) {
        return ((FontEntry) value).weight;
    }

    @Override
    public boolean isItalic(Object value) {
        return ((FontEntry) value).italic;
    }

    /**
     * The error is logged, then delivered on the dispatcher's handler, so listeners run on that
     * handler's thread and not on the caller's. If no handler is set, the error is only logged.
     */
    public void reportSinkError(Exception audioSinkError) {
        Logger.log("MediaCodecAudioRenderer", "Audio sink error", audioSinkError);
        m4_2 eventDispatcher = ((AudioRenderer) target).eventDispatcher;
        // Field d of the dispatcher is read as the Handler, and a null value skips posting.
        Handler handler = ((Handler) eventDispatcher.d);
        if (handler != null) {
            handler.post(new SinkErrorTask(eventDispatcher, audioSinkError, 1));
        }
    }

    /**
     * The segment index methods describe exactly one segment: index 0 starts at time 0, the count
     * is always 1, and every lookup maps to that segment.
     */
    @Override
    public long getTimeUs(long timeUs) {
        return 0L;
    }
    @Override
    public long getCount(long timeUs) {
        return 1L;
    }

    @Override
    public long findIndex(long playoutStartTimeUs, long nextBufferTimeUs) {
        return 0L;
    }

    @Override
    public long getNextAvailableTimeUs(long playoutStartTimeUs, long nextBufferTimeUs) {
        // Returns the fixed value one above Long.MIN_VALUE instead of a real time.
        return -9223372036854775807L;
    }

    @Override
    public long getFirstIndex() {
        return 0L;
    }

    @Override
    public long getFirstAvailableIndex(long bufferedPositionUs, long bufferedDurationUs) {
        return 0L;
    }

    @Override
    public long getAvailableCount(long bufferedPositionUs, long bufferedDurationUs) {
        return 1L;
    }

    @Override
    public long getDurationUs(long playoutStartTimeUs, long lastBufferTimeUs) {
        // The duration is simply the last buffer time, whatever the start. For example, start 0
        // and last 5000000 give 5000000.
        return lastBufferTimeUs;
    }

    @Override
    public SegmentLocation getLocation(long sourceTimeUs) {
        // Every time maps to the same location, so target must be the SegmentLocation here.
        return (SegmentLocation) target;
    }

    /**
     * Each wrapper reports here once it is prepared, and only the call that takes
     * pendingPrepareCount to zero or below builds the array. For example, starting from 3, the
     * first two calls return and the third builds and calls onPrepared.
     */
    public void buildTrackArray() {
        // Pre-decrement: a count already at 0 becomes -1 and still builds, so extra calls rebuild
        // and signal again.
        if(--((MediaPeriodGroup) target).pendingPrepareCount > 0) {
            return;
        }
        int rendererCount = 0;
        for (StreamWrapper renderer : ((MediaPeriodGroup) target).wrappers) {
            // The first pass only sums group counts to size the array, and ensurePrepared runs
            // before each read of trackGroups.
            renderer.ensurePrepared();
            rendererCount += renderer.trackGroups.length;
        }

        // Groups are packed in wrapper order, then in group order. For example, wrappers with 2
        // and 3 groups fill slots 0 and 1, then slots 2 to 4.
        TrackGroupEntry[] tracks = new TrackGroupEntry[rendererCount];
        int index = 0;
        for (StreamWrapper renderer : ((MediaPeriodGroup) target).wrappers) {
            renderer.ensurePrepared();
            int rendererTrackGroupCount = renderer.trackGroups.length;
            for (int j = 0; j < rendererTrackGroupCount; ++j) {
                renderer.ensurePrepared();
                tracks[index++] = renderer.trackGroups.get(j);
            }
        }
        ((MediaPeriodGroup) target).trackGroups = new TrackGroupSet(tracks);
        ((MediaPeriodGroup) target).callback.onPrepared(((MediaPeriodGroup) target));
    }

    /**
     * No action is handled, so the result is always false.
     */
    public boolean performAction(int first, int last, Bundle bundle) {
        return false;
    }

    /**
     * The loader argument is ignored, and the group itself is passed on as the source that wants
     * to continue loading.
     */
    @Override
    public void onContinueLoading(LoadableSource loader) {
        ((MediaPeriodGroup) target).callback.onContinueLoading(((MediaPeriodGroup) target));
    }

    /**
     * Gives the position relative to getStreamStartTime, clamped to the live seekable range when
     * there is one and then to 0 through getDuration. The result is 0 without a session, or while
     * a non-live next item is loading.
     */
    public final int getCurrentPosition() {
        // Checked before any cast, so a null target returns 0 instead of throwing.
        if(target == null || !((PlaybackClock)target).hasMediaSession()) {
            return 0;
        }
        if(((PlaybackClock)target).isLiveStream() || !((PlaybackClock)target).isLoadingNextItem()){
            // For example, a stream position of 125000 with a start of 100000 gives 25000.
            int currentPos = (int)(((PlaybackClock)target).getStreamPosition() - getStreamStartTime());
            if(((PlaybackClock)target).isLiveSeekable()){
                //live stream
                int rangeStart = getSeekableStart();
                int rangeEnd = getSeekableEnd();
                // Continuing the example, a seekable range of 5000 to 20000 clamps 25000 down to
                // 20000.
                currentPos = Math.min(Math.max(currentPos, rangeStart), rangeEnd);
            }
            int duration = getDuration();
            // The final clamp keeps the result between 0 and the duration, so a duration of 30000
            // leaves 20000 unchanged.
            return Math.min(Math.max(currentPos, 0), duration);
        }
        return 0;
    }

    /**
     * Never returns less than 1, even without a session or with unknown durations. This keeps the
     * result usable as an upper bound in the clamps of the other getters.
     */
    public final int getDuration() {
        // Starting at 1 lets each Math.max below act as a floor of 1.
        long streamDurationInMs = 1;
        if(target == null || !((PlaybackClock)target).hasMediaSession()) {
            return 1;
        }
        // For live streams the end is, in order of preference: section start plus section
        // duration, then the live range end, then the current stream position.
        if(((PlaybackClock)target).isLiveStream()){
            Long explicitLiveEndTimeMs = null;
            // The explicit end needs both a SECTION_DURATION entry and a non-null section start;
            // otherwise the live end fallback is used.
            if(((PlaybackClock)target) != null && ((PlaybackClock)target).hasMediaSession()
                    && ((PlaybackClock)target).isLiveStream()){
                SectionMetadata mediaSection = getMediaSection();
                if(mediaSection != null && mediaSection.bundle.containsKey(
                        "com.google.android.gms.cast.metadata.SECTION_DURATION")){
                    Long sectionStart = getSectionStartTime();
                    if(sectionStart != null){
                        // The key is passed to checkType with 5 before getLong reads it.
                        SectionMetadata.checkType(5, "com.google.android.gms.cast.metadata.SECTION_DURATION");
                        // For example, a section start of 60000 and a section duration of 30000
                        // give an end of 90000.
                        explicitLiveEndTimeMs = sectionStart + mediaSection.bundle
                                .getLong("com.google.android.gms.cast.metadata.SECTION_DURATION");
                    }
                }
            }
            if(explicitLiveEndTimeMs != null) {
                streamDurationInMs = explicitLiveEndTimeMs;
            } else {
                Long liveEndTimeMs = getLiveEndTime();
                if(liveEndTimeMs != null) {
                    streamDurationInMs = liveEndTimeMs;
                } else {
                    // Without range data, the duration grows with the playhead, so the position
                    // sits at the end.
                    streamDurationInMs = Math.max(((PlaybackClock)target).getStreamPosition(), streamDurationInMs);
                }
            }
        } else if (((PlaybackClock)target).isLoadingNextItem()) {
            //preload
            QueueEntry itemToPreload = ((PlaybackClock)target).getPreloadedItem();
            // While a next item preloads, its media stream duration is used; a missing item or
            // media leaves the floor of 1.
            if (itemToPreload != null) {
                MediaInfo currentMediaItem = itemToPreload.media;
                if(currentMediaItem != null) {
                    streamDurationInMs = Math.max(
                            currentMediaItem.getStreamDuration(),
                            streamDurationInMs
                    );
                }
            }
        }else {
            // On-demand media uses the session's stream duration, with a floor of 1.
            streamDurationInMs = Math.max(((PlaybackClock)target).getStreamDuration(), streamDurationInMs);
        }
        // The start is subtracted so live results are relative. An end of 90000 with a start of
        // 60000 gives 30000, and an end before the start gives 1.
        return Math.max((int)(streamDurationInMs - getStreamStartTime()), 1);
    }

    /**
     * Non-live media can seek to the end of its duration, and live media that cannot be seeked
     * returns 0. Otherwise the live end is taken relative to the stream start and clamped between
     * 0 and the duration.
     */
    public final int getSeekableEnd() {
        if(target == null
                || !((PlaybackClock)target).hasMediaSession()
                || !((PlaybackClock)target).isLiveStream()) {
            return getDuration();
        }
        if(!((PlaybackClock)target).isLiveSeekable()) {
            return 0;
        }
        Long liveEnd = getLiveEndTime();
        // getLiveEndTime returns null when status or range data is missing, and the subtraction
        // below unboxes liveEnd, so a null cannot get past this point.
        Checks.checkNotNull(liveEnd);
        long currentMediaEndTime = liveEnd
                - getStreamStartTime();
        int duration = getDuration();
        return Math.min(Math.max((int)(currentMediaEndTime), 0), duration);
    }

    /**
     * Returns 0 unless the stream is live and seekable; otherwise the live start relative to the
     * stream start, clamped between 0 and the duration.
     */
    public final int getSeekableStart() {

        if(target == null || !((PlaybackClock)target).hasMediaSession()
                || !((PlaybackClock)target).isLiveStream()
                || !((PlaybackClock)target).isLiveSeekable()) {
            return 0;
        }
        Long liveStart = getLiveStartTime();
        Checks.checkNotNull(liveStart);
        long currentMediaStartTime = liveStart
                - getStreamStartTime();
        int duration = getDuration();
        // For example, a live start of 65000 with a stream start of 60000 and a duration of 30000
        // gives 5000.
        return Math.min(Math.max((int)(currentMediaStartTime), 0), duration);
    }

    /**
     * Non-live media starts at 0. Live media prefers the section start, then the live range start,
     * then the current position; with that last fallback, getCurrentPosition computes 0 at that
     * moment.
     */
    public final long getStreamStartTime() {
        if(target == null || !((PlaybackClock)target).hasMediaSession()
                || !((PlaybackClock)target).isLiveStream()) {
            return 0;
        }
        Long streamStartTime = getSectionStartTime();
        if(streamStartTime != null) {
            return streamStartTime;
        }
        Long liveStart = getLiveStartTime();
        if(liveStart != null) {
            return liveStart;
        }
        return ((PlaybackClock)target).getStreamPosition();
    }


    /**
     * Returns null unless the stream is live and seekable and its status carries a live range. The
     * end itself comes from mediaClock under the clock's lock, after the main-thread check.
     */
    public final Long getLiveEndTime() {
        if(target == null || !((PlaybackClock)target).hasMediaSession()
                || !((PlaybackClock)target).isLiveStream()) {
            return null;
        }
        if(!((PlaybackClock)target).isLiveSeekable()) {
            return null;
        }
        MediaStatusInfo mediaStatus = ((PlaybackClock)target).getMediaStatus();
        if (mediaStatus == null || mediaStatus.liveRange == null) {
            return null;
        }
        long j = 0;
        synchronized (((PlaybackClock)target).lock) {
            Checks.checkMainThread("Must be called from the main thread.");
            j = ((PlaybackClock)target)
                    .mediaClock.getLiveEnd();
        }
        return j;
    }

    /**
     * Uses the same gating as getLiveEndTime, but then reads the status held by mediaClock, not
     * the one checked just above.
     */
    public final Long getLiveStartTime() {
        if(target == null || !((PlaybackClock)target).hasMediaSession()
                || !((PlaybackClock)target).isLiveStream()) {
            return null;
        }
        if(!((PlaybackClock)target).isLiveSeekable()) {
            return null;
        }
        MediaStatusInfo mediaStatus = ((PlaybackClock)target).getMediaStatus();
        if (mediaStatus == null || mediaStatus.liveRange == null) {
            return null;
        }
        long j = 0;
        synchronized (((PlaybackClock)target).lock) {
            Checks.checkMainThread("Must be called from the main thread.");
            MediaClock s7MediaClock = ((PlaybackClock)target)
                    .mediaClock;
            // If the clock's own status lacks a live range, the result is 0 and not null.
            j = 0;
            MediaStatusInfo status = s7MediaClock.status;
            if (status != null && status.liveRange != null) {
                long liveStartTime = status.liveRange.start;
                j = liveStartTime;
                if (status.liveRange.movingWindow) {
                    // A moving window projects the start forward from the clock's state rather
                    // than keeping the stored start.
                    j = s7MediaClock.project(1.0d, liveStartTime, -1L);
                }
                if (status.liveRange.liveDone) {
                    // Once live is done, the start never passes the range end. For example, a
                    // projected 130000 with an end of 120000 gives 120000.
                    j = Math.min(j, status.liveRange.end);
                }
            }
        }
        return j;
    }

    /**
     * Returns the section's start time in the media only for live streams whose section has
     * SECTION_START_TIME_IN_MEDIA together with either SECTION_DURATION or live seekability;
     * otherwise null.
     */
    public final Long getSectionStartTime() {

        if(target == null || !((PlaybackClock)target).hasMediaSession() ||
                !((PlaybackClock)target).isLiveStream()) {
            return null;
        }
        MediaInfo mediaInfo = ((PlaybackClock)target).getMediaInfo();
        SectionMetadata mediaSection = getMediaSection();
        if(mediaInfo == null || mediaSection == null) {
            return null;
        }
        Bundle sectionBundle = mediaSection.bundle;
        if(sectionBundle.containsKey(
                "com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA")
                && (sectionBundle.containsKey(
                        "com.google.android.gms.cast.metadata.SECTION_DURATION") ||
                ((PlaybackClock)target).isLiveSeekable())) {
            SectionMetadata.checkType(5, "com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA");
            return sectionBundle.getLong(
                    "com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA");
        }
        return null;
    }
    /**
     * Returns null without a session or media info; otherwise the media metadata wrapped by
     * SectionMetadata.of.
     */
    public final SectionMetadata getMediaSection() {

        if(target == null || !((PlaybackClock)target).hasMediaSession()) {
            return null;
        }
        MediaInfo mediaInfo = ((PlaybackClock)target).getMediaInfo();
        return mediaInfo == null ? null : SectionMetadata.of(mediaInfo.getMetadata());
    }
    /**
     * Adding the stream start back to the relative seekable end gives an absolute live end, and
     * positions less than 10000 short of it count as near. For example, end 30000, start 60000 and
     * offset 85000 give 5000, which is true.
     */
    public final boolean isNearLiveEdge(long currentWindowOffset) {
        if(target == null || !((PlaybackClock)target).hasMediaSession()) {
            return false;
        }
        if(!((PlaybackClock)target).isLiveSeekable()) {
            return false;
        }
        final long liveEdgeDelta = getSeekableEnd() + getStreamStartTime()
                - currentWindowOffset;
        return liveEdgeDelta < 10000;
    }
    /**
     * The lifecycle methods down to onTouchEvent each pass target, which must be an
     * AudienceNetworkActivity, with their arguments to the matching static access method.
     */
    @Override
    public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) target, prefix, fileDescriptor, printWriter, args);
    }

    /**
     * The reason argument is dropped because the forwarded call takes only the activity.
     */
    @Override
    public final void finish(int reason) {
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) target);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) target, requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) target);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) target, configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) target, bundle);
    }

    @Override
    public final void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) target);
    }

    @Override
    public final void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) target);
    }

    @Override
    public final void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) target);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) target, bundle);
    }

    @Override
    public final void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity) target);
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) target);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) target, motionEvent);
    }

    /**
     * The loaded value is ignored, and success is only logged.
     */
    @Override
    public void d(Object loaded) {
        AdLog.logInfo("Initialized webview successfully for SDKCore.");
    }

    /**
     * The failure is reported to the runtime's error reporter, recorded as an "sgf" event on the
     * SignalGenerator in target with the message as reason, and logged. The message may be null
     * and is stored as given.
     */
    @Override
    public void n(Throwable error) {
        AdsRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        Checks.recordEvent(((SignalGenerator)target).eventSink, ((SignalGenerator)target).eventContext,
                "sgf", new Pair("sgf_reason", error.getMessage()));
        AdLog.logError("Failed to initialize webview for loading SDKCore. ", error);
    }

    /**
     * A non-empty event.b replaces the stored asset JSON unless the flag read from AdsFlags is
     * true. Then event.a picks a named dispatch or a reset, and codes not listed do nothing.
     */
    public final void onOverlayEvent(su0 event) {
        ((OverlayController)target).getClass();
        String optionalWebViewAssetJson = event.b;
        if(!TextUtils.isEmpty(optionalWebViewAssetJson)
                && !((Boolean) AdsFlags.instance.store.get(
                        wd_2.o9)).booleanValue()) {
            ((OverlayController)target).webViewAssetJson = optionalWebViewAssetJson;
        }
        switch (event.a) {
            case 8152:
                ((OverlayController)target).dispatchEvent(
                        "onLMDOverlayOpened", new HashMap());
                break;
            case 8153:
                ((OverlayController)target).dispatchEvent(
                        "onLMDOverlayClicked", new HashMap());
                break;
            case 8155:
                ((OverlayController)target).dispatchEvent(
                        "onLMDOverlayClose", new HashMap());
                break;
            case 8157:
                ((OverlayController)target).webViewAssetJson = null;
                ((OverlayController)target).overlayState = null;
                ((OverlayController)target).active = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                // The three failure codes share one event name, with the code as text. For
                // example, 8161 dispatches {"error": "8161"}.
                HashMap hashMap = new HashMap();
                hashMap.put("error", String
                        .valueOf(event.a));
                ((OverlayController)target).dispatchEvent(
                        "onLMDOverlayFailedToOpen", hashMap);
                break;
        }
    }

    /**
     * Kind 28 sends the ApiRequest in target to the client's service. Every other kind sends an
     * AppSet request with a callback binder. Any throwable, checked ones included, leaves through
     * sneakyThrow unwrapped.
     */
    @Override
    public final void o(ApiClient client, Object obj) {
        try {
            int mode = this.kind;
            switch (mode) {
                case 28: {
                    ApiRequest request = (ApiRequest)target;
                    BaseClient baseClient = (ServiceClient) client;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource)obj;
                    i9_2 service = (ServiceProxy)baseClient.getService();
                    Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken(service.e);
                    int i = ParcelCompat.marker;
                    // The 0 or 1 written first tells the reader whether a request follows, so a
                    // null request is sent as just a 0.
                    if (request == null) {
                        obtain.writeInt(0);
                    } else {
                        obtain.writeInt(1);
                        request.writeToParcel(obtain, 0);
                    }
                    try {
                        // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without a reply
                        // parcel, and the task is completed with null as soon as the send returns.
                        service.d.transact(1, obtain, null, 1);
                    } finally {
                        // The parcel goes back to the pool even when transact throws.
                        obtain.recycle();
                    }
                    taskCompletionSource.setResult(null);
                    return;
                }
                default: {
                    AppSetService appSetService = (AppSetService)((AppSetClient)client).getService();
                    TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource)obj;
                    Parcelable appSetRequest = new zza(null, null);
                    // This branch never completes the task itself; it only hands it to
                    // AppSetCallback, whose binder goes into the request.
                    AppSetCallback callback = new AppSetCallback(taskCompletionSource2);
                    Parcel obtain2 = Parcel.obtain();
                    obtain2.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
                    int i2 = AppSetParcels.marker;
                    obtain2.writeInt(1);
                    appSetRequest.writeToParcel(obtain2, 0);
                    obtain2.writeStrongBinder(callback);
                    Parcel obtain3 = Parcel.obtain();
                    try {
                        // This call is synchronous with a reply, and readException rethrows any
                        // exception the remote side wrote into the reply.
                        appSetService.remote.transact(1, obtain2, obtain3, 0);
                        obtain3.readException();
                    } finally {
                        obtain2.recycle();
                        obtain3.recycle();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The throwable is thrown as is, so callers may get a checked exception even though o
            // declares none.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Target must be a CastStatusReporter and obj a Bundle; getClass makes a null target fail
     * first. The bundle and the status code mapping key are handed to DelayHelper.applyBundle.
     */
    @Override
    public final void onSuccess(Object obj) {
        CastStatusReporter reporter = (CastStatusReporter)target;
        Bundle bundle = (Bundle) obj;
        reporter.getClass();
        DelayHelper.applyBundle(bundle, "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES");
    }

    /**
     * Both tab lookups return null for any index.
     */
    public NodeInfo getTabAt(int index) {
        return null;
    }

    public NodeInfo getTabAtOrNull(int index) {
        return null;
    }

    @Override
    public final Class  getDataClass() {
        return InputStream.class;
    }

    /**
     * ByteArrayInputStream reads from the given array directly, so later changes to the array show
     * up in the stream.
     */
    @Override
    public final Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Copies the stream into the file in 64 KiB chunks using a buffer borrowed from the
     * ByteArrayCache in target. Returns true only when the copy and the close both succeed. The
     * input stream is left open.
     */
    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        byte[] buffer = (byte[]) ((ByteArrayCache)target).obtain(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try means a failing close makes the result false.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so failures are logged only when that tag is enabled; the
            // method then returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((ByteArrayCache)target).release(buffer);
        }
        return success;
    }
    /**
     * The getters delegate to the wrapped ContentInfo, which only the kind 5 constructor stores.
     */
    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public ContentInfo getContentInfo () {
        return (ContentInfo) target;
    }

    public ContentAdapter(ContentInfo clip) {
        kind = 5;
        // getClass makes a null clip throw at once instead of on first use.
        clip.getClass();
        target = (ContentInfo) clip;
    }

    @Override
    public String toString() {
        // Only kind 5 has its own text, showing the wrapped ContentInfo; every other kind uses
        // Object's default.
        switch (kind) {
            case 5:
                return "ContentInfoCompat{" + ((ContentInfo) target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * The int chooses kind and the starting target: 12 gives a HashMap, 17 an ArrayDeque for
     * pollBuffer, 21 and 26 leave null, and 25 a SessionState. Any other value gets a node
     * provider built around this adapter.
     */
    public ContentAdapter(int row) {
        this.kind = row;
        if (row != 12) {
            if (row != 17) {
                if (row != 21) {
                    if (row != 25) {
                        if (row != 26) {
                            // API level 26 or higher gets NodeProviderApi26, and older levels get
                            // NodeProviderLegacy.
                            if (Build.VERSION.SDK_INT >= 26) {
                                this.target = new NodeProviderApi26(this);
                                return;
                            } else {
                                this.target = new NodeProviderLegacy(this);
                                return;
                            }
                        } else {
                            // For 26, target keeps its default null because nothing is assigned.
                            return;
                        }
                    }
                    this.target = new SessionState();
                    return;
                }
                this.target = null;
                return;
            }
            this.target = new ArrayDeque();
            return;
        }
        this.target = new HashMap();
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
