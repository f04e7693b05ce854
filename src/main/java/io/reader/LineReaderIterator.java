/*
 * Iterates a LineSequence's reader line by line, reading one line ahead: hasNext fetches and
 * caches the next line, next hands it out and clears the cache, and the eof flag stops further
 * reads once readLine has returned null.
 */
package io.reader;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import checks.NullChecks;
import support.LineSequence;

public final class LineReaderIterator implements Iterator {
    public final LineSequence source;
    public String line;
    public boolean eof;

    public LineReaderIterator(LineSequence sequence) {
        this.source = sequence;
    }

    @Override
    public final boolean hasNext() {
        try {
            boolean result = true;
            // Reads only when nothing is cached, so repeated hasNext calls consume no extra lines.
            if (this.line == null && !this.eof) {
                // The sequence's reader must be a BufferedReader; any other type fails here with
                // ClassCastException.
                String nextLine = ((BufferedReader)this.source.reader).readLine();
                this.line = nextLine;
                if (nextLine == null)
                    this.eof = true;
            }
            return this.line != null ? result : false;
        } catch (IOException e) {
            // sneakyThrow throws before it can return, so this throw only ends the branch.
            throw LineReaderIterator.<RuntimeException>sneakyThrow(e);
        }
    }

    @Override
    public final Object next() {
        if (!hasNext())
            throw new NoSuchElementException();

        String str = this.line;
        this.line = null;
        NullChecks.checkNotNull(str);
        return str;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Lets the checked IOException from readLine propagate unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
