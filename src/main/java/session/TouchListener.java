package session;

/**
 * Told when a gesture area is pressed and released.
 */
public interface TouchListener {
    void onPress(int gesture);

    void onRelease(int gesture);
}
