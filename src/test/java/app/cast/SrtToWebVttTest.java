/*
 * Checks that a ParserFactory turns SRT text into WebVTT: a header is put in front, comma
 * millisecond separators become points, cue text lines are trimmed, a cue with a malformed
 * timecode is dropped, and text with no valid cue gives null.
 */
package app.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.animation.config.ParserFactory;

/** SRT text to WebVTT through ParserFactory(20) and CueLineParser. */
@RunWith(RobolectricTestRunner.class)
public class SrtToWebVttTest {
    /**
     * Wraps the string in a BufferedReader, the reader form that toWebVtt takes.
     */
    private static String convert(String srt) {
        return new ParserFactory(20).toWebVtt(new BufferedReader(new StringReader(srt)));
    }

    @Test
    public void cuesBecomeWebVtt() {
        // Cue 1 opens with a byte-order mark and padded text, cue 2 has a one-digit hour, and cue
        // 3 ends the input without a blank line.
        String srt = "\uFEFF1\n00:00:01,000 --> 00:00:02,000\n  First line  \nSecond line\n\n"
                + "2\n0:00:03,000 --> 0:00:04,000\nBad timecode\n\n"
                + "3\n00:00:05,000 --> 00:00:06,000\nLast";
        assertEquals("WEBVTT\n\n"
                + "1\n00:00:01.000 --> 00:00:02.000\nFirst line\nSecond line\n\n"
                + "3\n00:00:05.000 --> 00:00:06.000\nLast\n\n", convert(srt));
    }

    @Test
    public void textWithoutCuesGivesNull() {
        assertNull(convert("not a subtitle\n\nstill not\n"));
    }
}
