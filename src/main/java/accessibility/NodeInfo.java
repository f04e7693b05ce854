package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An accessibility node of a virtual view.
 */
public class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
