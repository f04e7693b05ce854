/*
 * Gives an object's identity hash code as unsigned lowercase hex, ignoring any overridden
 * hashCode.
 */
package coroutines;

public final class DebugStrings {
    private DebugStrings() {
    }

    public static String hexAddress(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
