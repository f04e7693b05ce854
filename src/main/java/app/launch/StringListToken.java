package app.launch;

import java.util.List;

import reflect.TypeCapture;

/**
 * Fixing List<String> in the superclass keeps the type readable after erasure.
 */
public final class StringListToken extends TypeCapture<List<String>> {
}
