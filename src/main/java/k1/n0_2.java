/*
 * Mutable bag of thirty-three public fields, which o0_2 wraps as its values. Every field is a
 * reference type, so all start as null. Numbers and flags use boxed Integer and Boolean, so an
 * unset one reads as null and not as 0 or false.
 */
package k1;

/** MediaMetadata.Builder (media3-common internals copied into the merged creator a0_2; library glue). */
public final class n0_2  {
    public CharSequence a;
    public CharSequence b;
    public CharSequence c;
    public CharSequence d;
    public CharSequence e;
    public CharSequence f;
    public CharSequence g;
    /**
     * The two rating slots accept any d1_2 subclass, such as e1_2, g1_2, u0 or w_2.
     */
    public d1_2 h;
    public d1_2 i;
    public byte[] j;
    public Integer k;
    public android.net.Uri l;
    public Integer m;
    public Integer n;
    public Integer o;
    public Boolean p;
    public Boolean q;
    public Integer r;
    public Integer s;
    public Integer t;
    public Integer u;
    public Integer v;
    public Integer w;
    public CharSequence x;
    public CharSequence y;
    public CharSequence z;
    public Integer A;
    public Integer B;
    public CharSequence C;
    public CharSequence D;
    public CharSequence E;
    public Integer F;
    public android.os.Bundle G;
}
