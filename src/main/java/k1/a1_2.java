package k1;

/** A player listener callback taking an int (library glue). */
public interface a1_2 {
    void u(int value);
}
