package io.flutter.embedding.engine.systemchannels;

import java.util.ArrayList;
import java.util.List;

/** One SRT cue as CueLineParser builds it: number, start and end time, and its text lines. */
public final class SpellCheckChannel {
    private int id;
    private String startTime = "";
    private String endTime = "";
    private final List<String> lines = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<String> getLines() {
        return lines;
    }

    /** A cue whose timecode line was not understood has no times and is left out. */
    public boolean hasError() {
        return startTime.isEmpty() || endTime.isEmpty();
    }
}
