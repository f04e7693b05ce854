package q7;

/** A cast session with its settings g (h: the output switcher is on). */
public class d_2 extends h_2 {
    public static final class Settings {
        public boolean h;
    }

    public final Settings g = new Settings();
}
