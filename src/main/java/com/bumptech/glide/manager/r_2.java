package com.bumptech.glide.manager;

/** Kind 2: re-reads the connectivity of s_2 (run on its executor). */
public final class r_2 implements Runnable {
    private final s_2 monitor;
    private final int kind;

    public r_2(s_2 monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void run() {
        monitor.connected = monitor.isConnected();
    }
}
