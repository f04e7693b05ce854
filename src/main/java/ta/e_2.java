package ta;

/** ComponentFactory (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public interface e_2 {
    Object e(androidx.appcompat.widget.i4 container);
}
