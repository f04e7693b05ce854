// Stand-in for Firebase's executors registrar: the background, blocking and lite executors, made on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import ta.n_2;

public class ExecutorsRegistrar {
    /** Background executor. */
    public static final n_2 a = lazy(4);
    /** Lite executor. */
    public static final n_2 b = lazy(1);
    /** Blocking executor. */
    public static final n_2 c = lazy(2);

    private static n_2 lazy(int threads) {
        return new n_2() {
            private ScheduledExecutorService executor;

            @Override
            public synchronized Object get() {
                if (executor == null) {
                    executor = Executors.newScheduledThreadPool(threads);
                }
                return executor;
            }
        };
    }
}
