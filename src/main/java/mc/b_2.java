package mc;

import java.util.HashMap;

/** The loaded bidding ads by placement id (b). */
public final class b_2 {
    public final HashMap<String, nc.f_2> b = new HashMap<>();
}
