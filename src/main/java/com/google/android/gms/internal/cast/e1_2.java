package com.google.android.gms.internal.cast;

/**
 * One cast analytics session: a app id, b receiver metrics id, c session id, d event sequence,
 * e receiver session id, f device capabilities, g device model, i output switcher on,
 * j start type; l the next session id.
 */
public final class e1_2 {
    public static final v7.b_2 k = new v7.b_2("ApplicationAnalyticsSession");
    public static long l = 1;

    public final boolean backgrounded;
    public String a = "";
    public String b = "";
    public long c;
    public int d;
    public String e = "";
    public int f;
    public String g = "";
    public boolean i;
    public int j;

    public e1_2(boolean backgrounded) {
        this.backgrounded = backgrounded;
        this.c = l;
    }
}
