package web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opening web pages.
 */
public final class Streams {
    private Streams() {
    }

    /** Opens url in the browser (or the app that handles it); nothing happens if none can. */
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
