/*
 * Holds an int array plus size, range and flag values, all set once by the constructor and read
 * through public final fields.
 */
package app.stream;

public final class RangeTable {

    public RangeTable(int type, int size, int[] values, int start, int end, int step, int flags) {
        // The type argument is stored as offset.
        this.offset = type;
        // The array is kept by reference, so later changes made through the caller's array show
        // here.
        this.values = values;
        this.size = size;
        this.start = start;
        this.end = end;
        this.step = step;
        this.flags = flags;
    }
    public final int offset;
    public final int[] values;
    public final int size;

    public final int start;
    public final int end;
    public final int step;
    public final int flags;


}
