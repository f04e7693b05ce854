// Stand-in for Firebase Messaging's analytics helper: logs a notification open; no analytics here, so nothing is recorded.
package com.google.android.gms.internal.measurement;

import android.content.Intent;

public final class e1_2 {
    private e1_2() {
    }

    public static void a(Intent intent) {
    }
}
