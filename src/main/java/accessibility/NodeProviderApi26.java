package accessibility;

import app.media.adapter.ContentAdapter;

/**
 * The node provider used from API 26.
 */
public class NodeProviderApi26 extends NodeProviderLegacy {
    public NodeProviderApi26(ContentAdapter adapter) {
        super(adapter);
    }
}
