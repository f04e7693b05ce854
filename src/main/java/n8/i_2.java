package n8;

import com.google.android.gms.tasks.Task;

/** The app-set id client with retry: b the underlying client. */
public final class i_2 {
    public interface Client {
        Task<Object> getAppSetIdInfo();
    }

    public final Client b;

    public i_2(Client b) {
        this.b = b;
    }
}
