package s9;

/** Applies window insets to a view: j(view, insets, initial padding) returns the insets. */
public interface o_2 {
    k0.t2_2 j(android.view.View view, k0.t2_2 insets, h1.e_2 padding);
}
