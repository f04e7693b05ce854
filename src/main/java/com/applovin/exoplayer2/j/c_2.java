package com.applovin.exoplayer2.j;

/** track selector parameters (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class c_2 {
    private c_2() {
    }

    public static final class c_3 {
        private c_3() {
        }

        /** Rebuilds the value from its bundle: nothing is stored in this build. */
        public static com.applovin.exoplayer2.g_2 d(android.os.Bundle bundle) {
            return null;
        }
    }

    public static final class e_2 {
        private e_2() {
        }

        /** Rebuilds the value from its bundle: nothing is stored in this build. */
        public static com.applovin.exoplayer2.g_2 b(android.os.Bundle bundle) {
            return null;
        }
    }
}
