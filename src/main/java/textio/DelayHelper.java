package textio;

import java.io.BufferedReader;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;

/** kotlin.io's BufferedReader.forEachLine: calls the action with each line, then closes the reader. */
public final class DelayHelper {
    private DelayHelper() {
    }

    public static void forEachLine(BufferedReader reader, Function1 action) {
        TextStreamsKt.forEachLine(reader, action);
    }
}
