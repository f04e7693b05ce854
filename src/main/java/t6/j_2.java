package t6;

/** SQLiteEventStore (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class j_2 {
    /** The protobuf encoding (none set in this build). */
    public static k6.b_2 h;

    private j_2() {
    }

    /** tryWithCursor: applies the function to the cursor, then closes it. */
    public static Object H(android.database.Cursor cursor, h_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
