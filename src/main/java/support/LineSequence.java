package support;

import java.io.BufferedReader;

/** The lines of a reader, read lazily by io.reader.LineReaderIterator (kotlin.io's LinesSequence). */
public final class LineSequence {
    public final BufferedReader reader;

    public LineSequence(BufferedReader reader) {
        this.reader = reader;
    }
}
