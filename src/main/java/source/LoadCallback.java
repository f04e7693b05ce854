package source;

/**
 * Told when a loadable source wants to continue loading.
 */
public interface LoadCallback {
    void onContinueLoading(LoadableSource loader);
}
