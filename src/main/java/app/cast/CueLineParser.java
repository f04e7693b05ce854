/*
 * Consumes subtitle text one line at a time as a state machine, building cues into a shared list.
 * The parse state and the cue in progress live in ValueHolder objects supplied by the caller, so
 * lines must arrive in file order and every call must share those holders. A numeric line opens a
 * cue, and the next line is read as its timecode. Following non-blank lines become its text, and a
 * blank line closes it, adding it to the list when it reports no error.
 */
package app.cast;

import checks.NullChecks;

import common.VoidValue;

import functions.OneArgFunction;

import io.flutter.embedding.engine.systemchannels.SpellCheckChannel;

import java.util.ArrayList;
import java.util.List;

import lambdas.LambdaBase;
import lambdas.ValueHolder;

import text.NumberParser;
import text.StringUtils;

import ui.animation.config.ParserFactory;

public final class CueLineParser extends LambdaBase implements OneArgFunction {
    /**
     * Receives each cue that closes without error, in the order the cues end.
     */
    public final List<SpellCheckChannel> cues;
    public final ValueHolder currentCue;
    public final ParserFactory converter;
    public final ValueHolder state;

    public CueLineParser(ValueHolder stateHolder, ParserFactory parserFactory, ValueHolder cueHolder, ArrayList<SpellCheckChannel> list) {
        super(1);
        this.state = stateHolder;
        this.converter = parserFactory;
        this.currentCue = cueHolder;
        this.cues = list;
    }

    @Override
    public final Object invoke(Object obj) {
        String idText;
        String line = (String) obj;
        NullChecks.checkParameter(line, "line");
        String trimmed = StringUtils.trim(line).toString();
        Object currentState = this.state.value;
        CueParseState cueParseState = CueParseState.NONE;
        boolean hasText = true;
        int i = 0;
        // NONE means waiting for a cue number; here i = 1 marks a blank line, which is skipped.
        if (currentState == cueParseState) {
            if (trimmed.length() == 0) {
                i = 1;
            }
            if (i == 0) {
                ParserFactory parserFactory = this.converter;
                parserFactory.getClass();
                String cleaned = StringUtils.replace(trimmed, "{1}{1}", "");
                if (!cleaned.startsWith("\ufeff")) {
                    idText = cleaned;
                } else {
                    idText = cleaned.substring(1);
                    NullChecks.checkExpression(idText, "this as java.lang.String).substring(startIndex)");
                }
                Number number = NumberParser.toIntOrNull(idText);
                // A line that is not an integer leaves the state at NONE and is dropped.
                if (number != null) {
                    int intValue = number.intValue();
                    SpellCheckChannel spellCheckChannel = new SpellCheckChannel();
                    ValueHolder cueHolder = this.currentCue;
                    cueHolder.value = spellCheckChannel;
                    spellCheckChannel.setId(intValue);
                    this.state.value = CueParseState.CUE_ID;
                }
            }
        } else if (currentState == CueParseState.CUE_ID) {
            if (trimmed.length() <= 0) {
                hasText = false;
            }
            // Only a 29-character line is read as a timecode: in "00:00:01,000 --> 00:00:04,000"
            // the start is at 0–11, the arrow at 13–15 and the end from 17, and commas become
            // dots, giving 00:00:01.000.
            if (hasText && trimmed.length() == 29) {
                String separator = trimmed.substring(13, 16);
                NullChecks.checkExpression(separator, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                if (NullChecks.areEqual(separator, "-->")) {
                    SpellCheckChannel startCue = (SpellCheckChannel) this.currentCue.value;
                    if (startCue != null) {
                        String startText = trimmed.substring(0, 12);
                        NullChecks.checkExpression(startText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        startCue.setStartTime(StringUtils.replace(startText, ",", "."));
                    }
                    SpellCheckChannel endCue = (SpellCheckChannel) this.currentCue.value;
                    if (endCue != null) {
                        String endText = trimmed.substring(17);
                        NullChecks.checkExpression(endText, "this as java.lang.String).substring(startIndex)");
                        endCue.setEndTime(StringUtils.replace(endText, ",", "."));
                    }
                }
            }
            // The state advances even when the line did not match, so the cue keeps no times and
            // parsing moves on to its text.
            this.state.value = CueParseState.CUE_TIMECODE;
        } else {
            if (trimmed.length() <= 0) {
                hasText = false;
            }
            if (hasText) {
                Object state = this.state.value;
                // Text is taken only after a timecode; a blank line straight after the timecode
                // keeps the state at CUE_TIMECODE.
                if (state == CueParseState.CUE_TIMECODE || state == CueParseState.CUE_TEXT) {
                    SpellCheckChannel textCue = (SpellCheckChannel) this.currentCue.value;
                    if (textCue != null) {
                        List<String> lines = textCue.getLines();
                        if (lines != null) {
                            lines.add(trimmed);
                        }
                    }
                    this.state.value = CueParseState.CUE_TEXT;
                }
            }
            // A blank line after text ends the cue; here i records that the cue exists and reports
            // no error.
            if (this.state.value == CueParseState.CUE_TEXT && trimmed.length() == 0) {
                SpellCheckChannel finishedCue = (SpellCheckChannel) this.currentCue.value;
                if (finishedCue != null) {
                    if (!finishedCue.hasError()) {
                        i = 1;
                    }
                }
                if (i != 0) {
                    List<SpellCheckChannel> list = this.cues;
                    SpellCheckChannel completedCue = (SpellCheckChannel) this.currentCue.value;
                    NullChecks.checkNotNull(completedCue);
                    list.add(completedCue);
                }
                // The state returns to NONE even when the cue was dropped, so the next numeric
                // line starts a new cue.
                this.state.value = cueParseState;
            }
        }
        return VoidValue.INSTANCE;
    }
}
