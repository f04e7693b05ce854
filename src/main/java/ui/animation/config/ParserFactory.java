/*
 * Creates collection objects chosen by the kind field, reads settings JSON into a SessionSettings,
 * and turns lines from a reader into WebVTT text. In toWebVtt, a CueLineParser shares a state
 * holder, this object and a result list, so cues collect in the list as the reader is consumed.
 * The last step writes those cues out as text. The static index checks throw
 * IndexOutOfBoundsException for bad indexes, and curve returns a constant that subclasses
 * override.
 */
package ui.animation.config;

import streams.DelayHelper;

import io.flutter.embedding.engine.systemchannels.SpellCheckChannel;

import java.io.BufferedReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

import app.cast.CueLineParser;
import app.cast.CueParseState;

import strings.Messages;

import settings.SessionSettings;
import settings.SettingsParser;

import collections.TextJoiner;

import common.ScreenHelper;

import markers.SettingsMarker;

import features.FeatureFlags;

import org.json.JSONException;
import org.json.JSONObject;

import refs.CueStateHolder;

public class ParserFactory implements SettingsParser, com.google.gson.internal.ObjectConstructor, SettingsMarker
{
    /**
     * Chooses what construct() returns: 10 gives TreeSet, 11 ArrayDeque, 12 ConcurrentSkipListMap,
     * 13 TreeMap, and any other value a LinkedTreeMap.
     */
    public int kind;

    public ParserFactory() {
        this(0);
    }
    
    public ParserFactory(final int kind) {
        this.kind = kind;
    }

    // The second argument is not used; kinds outside the listed ones fall back to 6.
    public ParserFactory(final int kind, final int ignored) {
        // None of the accepted kinds is 10 to 13, so construct() returns a LinkedTreeMap for every
        // instance built here.
        switch (kind) {
            case 7:
            case 8:
            case 9:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                this.kind = kind;
                break;
            default:
                this.kind = 6;
                break;
        }
    }

    public ParserFactory(final Object ignored) {
        // The argument is dropped and kind becomes 1, which construct() treats as its default
        // case.
        this(1);
    }
    
    /**
     * The base version returns 1 whatever the inputs are.
     */
    public float curve(final float start, final float end) {
        return 1.0f;
    }

    @Override
    public final SessionSettings parseSettings(
            ParserFactory builder,
            JSONObject json)
            throws JSONException {
        json.optInt("settings_version", 0);
        // Defaults apply when keys are absent: a 3600-second cache, 10 uploads per minute, backoff
        // base 1.2 and a 60-second step.
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0D);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2D);
        int backoffStepDuration = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        JSONObject sessionJson;
        // A missing "session" becomes an empty object, so the limit read below falls back to 8.
        if (json.has("session")) {
            sessionJson = json.getJSONObject("session");
        } else {
            sessionJson = new JSONObject();
        }

        ScreenHelper limitingSettings = new ScreenHelper(sessionJson.optInt("max_custom_exception_events", 8), 4);
        // Unlike "session", a missing "features" key throws JSONException here.
        JSONObject featuresJson = json.getJSONObject("features");
        boolean collectReports = featuresJson.optBoolean("collect_reports", true);
        boolean collectAnrs = featuresJson.optBoolean("collect_anrs", false);
        boolean collectBuildIds = featuresJson.optBoolean("collect_build_ids", false);
        FeatureFlags featureFlags = new FeatureFlags(collectReports, collectAnrs, collectBuildIds);
        long expiresAt;
        // Without expires_at, expiry is now plus the cache duration in milliseconds. The default
        // 3600 gives now + 3,600,000. The long cast before multiplying keeps large durations from
        // overflowing int.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            builder.getClass();
            expiresAt = (long) cacheDuration * 1000L + System.currentTimeMillis();
        }

        return new SessionSettings(expiresAt, limitingSettings, featureFlags, uploadRatePerMinute, backoffBase, backoffStepDuration);
    }
    
    /**
     * Returns null when no cues were collected, so empty input never yields a header-only file.
     */
    public final String toWebVtt(final BufferedReader bufferedReader) {
        final ArrayList list = new ArrayList();
        final CueStateHolder stateHolder = new CueStateHolder();
        stateHolder.value = CueParseState.NONE;
        final CueLineParser parser = new CueLineParser(stateHolder, this, new CueStateHolder(), list);
        DelayHelper.forEachLine(bufferedReader, parser);
        // A file that does not end with a blank line still closes its last cue.
        parser.invoke("");
        if (list.size() > 0) {
            final StringBuilder sb = new StringBuilder("WEBVTT\n\n");
            // The raw list is cast, so an element of any other type causes a ClassCastException.
            for (final SpellCheckChannel spellCheckChannel : (ArrayList<SpellCheckChannel>) list) {
                sb.append(spellCheckChannel.getId() + "\n");
                // Each cue is written as its id line, a "start --> end" line, its text lines
                // joined by newlines, and a blank separator line.
                sb.append(spellCheckChannel.getStartTime() + " --> " + spellCheckChannel.getEndTime() + "\n");
                // A cue with no text lines gets only its id, timing and blank line.
                if (!((Collection) spellCheckChannel.getLines()).isEmpty()) {
                    sb.append(TextJoiner.join((Iterable) spellCheckChannel.getLines(), "\n", null, null, null, 62).concat("\n"));
                }
                sb.append("\n");
            }
            return sb.toString();
        }
        return null;
    }
    
    @Override
    public final Object construct() {
        switch (this.kind) {
            default: {
                return new com.google.gson.internal.LinkedTreeMap(true);
            }
            case 13: {
                return new TreeMap();
            }
            case 12: {
                return new ConcurrentSkipListMap();
            }
            case 11: {
                return new ArrayDeque();
            }
            case 10: {
                return new TreeSet();
            }
        }
    }
    
    /**
     * Valid element indexes run from 0 to size - 1, so index 3 with size 3 throws.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(Messages.format("index: ", index, ", size: ", size));
        }
    }
    
    /**
     * A position may equal size, so index 3 with size 3 passes while 4 throws.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(Messages.format("index: ", index, ", size: ", size));
        }
    }
}
