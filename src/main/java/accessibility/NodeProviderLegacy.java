/*
 * Answers platform accessibility queries for virtual views by asking the adapter: node creation
 * and focus lookup unwrap the adapter's NodeInfo, and actions pass straight through to it.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.media.adapter.ContentAdapter;

/**
 * The platform node provider that answers from the adapter's virtual nodes.
 */
public class NodeProviderLegacy extends AccessibilityNodeProvider {
    public final ContentAdapter adapter;

    public NodeProviderLegacy(ContentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A missing node gives null instead of being dereferenced.
        NodeInfo node = adapter.getTabAt(virtualViewId);
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        // The focus value is used as the adapter's index; an absent node gives null.
        NodeInfo node = adapter.getTabAtOrNull(focus);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return adapter.performAction(virtualViewId, action, arguments);
    }
}
