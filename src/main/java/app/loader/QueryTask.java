package app.loader;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

/** A background query whose cursor is handed to the registered listener on the main thread. */
public abstract class QueryTask extends AsyncTaskLoader<Cursor> {
    protected QueryTask(Context context) {
        super(context);
    }

    public final void addListener(Loader.OnLoadCompleteListener<Cursor> listener) {
        registerListener(0, listener);
    }

    public final void start() {
        startLoading();
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }
}
