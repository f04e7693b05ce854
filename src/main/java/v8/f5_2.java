package v8;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The measurement service that logs events for an app id on its worker (i0()). */
public final class f5_2 {
    public d3_2 n;
    public final u2_2 worker = new u2_2();
    public final List<Bundle> logged = new CopyOnWriteArrayList<>();

    public u2_2 i0() {
        return worker;
    }
}
