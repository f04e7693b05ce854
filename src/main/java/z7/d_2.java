package z7;

/** A failed API call with its status (c.d the status code). */
public class d_2 extends Exception {
    public static final class Status {
        public final int d;

        public Status(int code) {
            this.d = code;
        }
    }

    public final Status c;

    public d_2(int statusCode) {
        super("API call failed with status " + statusCode);
        this.c = new Status(statusCode);
    }
}
