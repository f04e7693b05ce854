package measurement;

import java.util.HashMap;
import java.util.Map;

/** Flag values set per app id (null: all apps); a flag without a value has its default. */
public final class MeasurementConfig {
    public final Map<String, Boolean> values = new HashMap<>();

    public boolean isEnabled(String appId, Flags flag) {
        Boolean value = values.get((appId == null ? "" : appId + ":") + flag.name);
        return value != null ? value : flag.defaultValue;
    }
}
