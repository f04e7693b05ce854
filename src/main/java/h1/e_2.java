package h1;

/** A view's relative padding: a start, b top, c end, d bottom. */
public final class e_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public e_2(int start, int top, int end, int bottom) {
        a = start;
        b = top;
        c = end;
        d = bottom;
    }
}
