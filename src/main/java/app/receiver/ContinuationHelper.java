/*
 * Java entry points for two kotlinx.coroutines builders: scopeOf wraps CoroutineScope(context),
 * and launch starts the block with CoroutineStart.DEFAULT in the given scope.
 */
package app.receiver;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The kotlinx.coroutines builders the Java files call: CoroutineScope(context) and
 * scope.launch(context) { block } (mask 3 means both optional arguments take their defaults).
 */
public final class ContinuationHelper {
    private ContinuationHelper() {
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // Bit 1 of defaults, or a null context, substitutes EmptyCoroutineContext, so the
        // coroutine adds nothing to the scope's own context. For example, defaults 3 ignores any
        // context passed in.
        CoroutineContext ctx = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }
}
