/*
 * Immutable record of three ints and a byte array, with Bundle keys "0" to "3".
 */
package k1;

/** ColorInfo (media3-common internals copied into the merged creator a0_2; library glue). */
public final class m_2 implements j_2 {
    public static final String i = Integer.toString(0, 36);
    public static final String j = Integer.toString(1, 36);
    public static final String k = Integer.toString(2, 36);
    public static final String l = Integer.toString(3, 36);
    /**
     * Unlike the other records, this field has the concrete creator class as its type rather than
     * i_2; this type passes 3.
     */
    public static final com.applovin.exoplayer2.e.i.a0_2 m = new com.applovin.exoplayer2.e.i.a0_2(3);

    public final int v0;
    public final int v1;
    public final int v2;
    public final byte[] v3;

    /**
     * The byte array is stored by reference, so its contents can still change after construction.
     */
    public m_2(int p0, int p1, int p2, byte[] p3) {
        this.v0 = p0;
        this.v1 = p1;
        this.v2 = p2;
        this.v3 = p3;
    }
}
