package we;

/** BundleableUtil (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class s_2 {
    private s_2() {
    }

    /** fromBundleList: each bundle rebuilt by the creator. */
    public static ha.f1_2 l(k1.i_2 creator, java.util.List<android.os.Bundle> bundles) {
        java.util.List<Object> items = new java.util.ArrayList<>();
        for (android.os.Bundle bundle : bundles) {
            items.add(creator.fromBundle(bundle));
        }
        return new ha.f1_2(items);
    }
}
