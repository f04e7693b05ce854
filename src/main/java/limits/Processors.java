/*
 * Caches the processor count, read once when the class loads.
 */
package limits;

public final class Processors {
    public static final int count = Runtime.getRuntime().availableProcessors();

    private Processors() {
    }
}
