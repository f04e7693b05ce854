/*
 * Reports whether an ad load ended in success or failure.
 */
package ads;

public interface LoadCallback {

    void onFailure();

    void onSuccess();
}
