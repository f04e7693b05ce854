package x6;

import android.os.Bundle;

/** A bidding ad request builder: a the request (j its request agent); a(extras) adds network extras. */
public final class AdRequest$Builder {
    public static final class Request {
        public String j;
        public final Bundle extras = new Bundle();
    }

    public final Request a = new Request();

    public AdRequest$Builder a(Bundle networkExtras) {
        a.extras.putAll(networkExtras);
        return this;
    }
}
