/*
 * Empty implementation of Callback and Listener; neither constructor keeps state, and the loader
 * argument is ignored.
 */
package app.media;

import app.events.Callback;
import app.work.Listener;

public final class NoOpCallbacks implements Callback, Listener {
    public NoOpCallbacks() {
    }

    public NoOpCallbacks(androidx.emoji2.text.t_2 loader) {
    }
}
