package ta;

/** ComponentRegistrarProcessor (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public interface d_2 {
    java.util.List b(com.google.firebase.components.ComponentRegistrar registrar);
}
