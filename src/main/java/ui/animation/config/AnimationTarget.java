package ui.animation.config;

/** Told of each animated progress value. */
public interface AnimationTarget {
    void update(float progress, float factor);
}
