package overlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * State of an ad overlay and the events it has dispatched.
 */
public class OverlayController {
    public String webViewAssetJson;
    public Object overlayState;
    public boolean active;
    public final List<Object[]> events = new ArrayList<>();

    public void dispatchEvent(String name, HashMap params) {
        events.add(new Object[]{name, params});
    }
}
