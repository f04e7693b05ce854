package content;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * A view of a ContentInfo: its source, flags and clip.
 */
public interface ContentInfoWrapper {
    int getSource();

    int getFlags();

    ClipData getClip();

    ContentInfo getContentInfo();
}
