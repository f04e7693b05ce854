package gestures;

/**
 * Told of a swipe on a gesture area: gesture 0 seeks (horizontal), 1 brightness (left half),
 * 2 volume (right half); distance is the swipe length since the press, in pixels.
 */
public interface GestureListener {
    void onVolumeOrBrightnessChanged(float distance, int gesture);
}
