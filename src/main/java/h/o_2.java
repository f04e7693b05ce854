package h;

/** The menu a menu callback is told about. */
public class o_2 {
}
