/*
 * Mutable bag of thirty-two public fields that v_2's constructor reads once into its final fields.
 * Until they are set, ints, longs and floats hold 0 and references hold null.
 */
package k1;

/** Format.Builder (media3-common internals copied into the merged creator a0_2; library glue). */
public final class u_2  {
    public String a;
    public String b;
    public String c;
    public int d;
    public int e;
    public int f;
    public int g;
    public String h;
    public r0_2 i;
    public String j;
    public String k;
    public int l;
    public java.util.List m;
    public q n;
    public long o;
    public int p;
    public int q;
    public float r;
    public int s;
    public float t;
    public byte[] u;
    public int v;
    public m_2 w;
    public int x;
    public int y;
    public int z;
    public int A;
    public int B;
    public int C;
    public int D;
    public int E;
    public int F;
}
