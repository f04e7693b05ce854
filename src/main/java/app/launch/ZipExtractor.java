/*
 * A suspend lambda with two arguments that runs the extraction on a coroutine. create copies the
 * captured file, status holder and filter list into a new instance bound to the given
 * continuation. invoke runs that copy at once. Any Exception while opening or reading the archive
 * is swallowed and Unit is returned with status unchanged, so callers must read status to learn
 * whether every entry was handled.
 */
package app.launch;

import adapters.IteratorSequence;

import collections.EnumerationIterator;

import functions.SuspendFunction2;

import id.UnitValue;

import io.flutter.embedding.engine.loader.ResourceExtractor;

import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import lambdas.SuspendLambdaBase;

import refs.BooleanHolder;

import kotlinx.coroutines.CoroutineScope;

import sequences.ItemSequence;
import sequences.OnceSequence;

/**
 * Coroutine body that passes every entry of zipFile to ResourceExtractor.extractEntry and sets status
 * once all are handled.
 */
public final class ZipExtractor extends SuspendLambdaBase implements SuspendFunction2 {
    public final File zipFile;
    public final BooleanHolder status;
    /**
     * Passed unchanged to each extractEntry call.
     */
    public final List filters;

    public ZipExtractor(File zipFile_, BooleanHolder status_, List filters_, Continuation continuation_) {
        // 2 is the lambda's arity, matching the scope and continuation arguments of invoke.
        super(2, continuation_);
        this.zipFile = zipFile_;
        this.status = status_;
        this.filters = filters_;
    }

    @Override
    public Continuation create(Object arg_, Continuation continuation_) {
        BooleanHolder statusClosure_ = this.status;
        List filtersClosure_ = this.filters;
        return new ZipExtractor(this.zipFile, statusClosure_, filtersClosure_, continuation_);
    }

    @Override
    public Object invoke(Object scope_, Object continuation_) {
        // Each call builds a fresh instance, so every run has its own continuation.
        return ((ZipExtractor) create((CoroutineScope) scope_, (Continuation) continuation_)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result_) {
        try {
            ZipFile zipFile_ = new ZipFile(this.zipFile);
            try {
                BooleanHolder statusLocal_ = this.status;
                List filtersLocal_ = this.filters;
                Enumeration<? extends ZipEntry> entries_ = zipFile_.entries();
                ItemSequence sequence_ = new IteratorSequence(new EnumerationIterator(entries_), 3);
                // The entries can be walked only once
                Iterator iterator_ = (!(sequence_ instanceof OnceSequence) ? new OnceSequence(sequence_) : sequence_).iterator();
                while (iterator_.hasNext()) {
                    ZipEntry entry_ = (ZipEntry) iterator_.next();
                    ResourceExtractor resourceExtractor_ = ResourceExtractor.INSTANCE;
                    resourceExtractor_.extractEntry(entry_, filtersLocal_, null, zipFile_);
                }
                // Reached only after every entry is extracted without throwing; a failure part way
                // leaves status as it was.
                statusLocal_.value = true;
            } catch (Throwable th_) {
                try {
                    throw th_;
                } catch (Throwable values_) {
                    // closeFinally receives the failure here, and null on the success path.
                    CloseableKt.closeFinally(zipFile_, th_);
                    // Rethrowing after the close lets the outer catch turn any Exception into
                    // Unit, while an Error, which is not an Exception, escapes the method.
                    throw values_;
                }
            }
            CloseableKt.closeFinally(zipFile_, null);
            return UnitValue.INSTANCE;
        } catch (Exception e_) {
            // Also covers a ZipFile constructor failure, such as a missing or corrupt archive,
            // before any entry is read.
            return UnitValue.INSTANCE;
        }
    }
}
