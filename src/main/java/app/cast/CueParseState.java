package app.cast;

/** Where CueLineParser is within one SRT cue. */
public enum CueParseState {
    NONE,
    CUE_ID,
    CUE_TIMECODE,
    CUE_TEXT
}
