package v8;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The measurement client: c its scion, a() its clock, H(origin, name, params, ...) logs one event. */
public final class s3_2 {
    public Object c = new d3_2();
    public final f8.b_2 clock = new f8.b_2();
    public final List<Bundle> events = new CopyOnWriteArrayList<>();

    public Object a() {
        return clock;
    }

    public void H(String origin, String name, Bundle params, boolean adsEnabled, boolean interceptable, long timestamp) {
        Bundle event = new Bundle(params == null ? new Bundle() : params);
        event.putString("_o", origin);
        event.putString("_n", name);
        event.putLong("_t", timestamp);
        events.add(event);
    }
}
