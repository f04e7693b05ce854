package ua;

/** UiExecutor: runs work on the main thread (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class l_2 implements java.util.concurrent.Executor {
    public static final l_2 INSTANCE = new l_2();
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    private l_2() {
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
