package f8;

/** The wall clock the measurement client stamps events with. */
public final class b_2 {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
