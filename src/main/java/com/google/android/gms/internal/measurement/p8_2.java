package com.google.android.gms.internal.measurement;

import app.bridge.MultiTypeAdapter;

/** The schema of one message type: e(message, writer) writes its fields through the writer. */
public interface p8_2 {
    void e(Object message, MultiTypeAdapter writer);

    /** The encoded size of message (used for the length prefix of a nested message). */
    int size(Object message);
}
