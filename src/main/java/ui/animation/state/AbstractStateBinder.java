package ui.animation.state;

import binding.StateHolder;

import playback.PlaybackClock;

public abstract class AbstractStateBinder {

    public PlaybackClock state;

    public void onEnter() {

    }

    public void onExit() {

    }

    public void bind(StateHolder holder) {
        // A null holder leaves state null, the same result as release().
        state = holder != null ? holder.getClock() : null;
    }

    public void release() {
        state = null;
    }
}
