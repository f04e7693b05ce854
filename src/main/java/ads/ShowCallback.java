/*
 * Tells a caller whether a shown ad earned its reward or was dismissed.
 */
package ads;

public interface ShowCallback {

    void onDismissed();

    void onRewardEarned();
}
