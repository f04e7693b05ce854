package com.google.android.gms.internal.cast;

import measurement.MeasurementService;

/** Kind 2: the measurement service checks its pending triggers (posted by ReceiverDispatcher kind 15). */
public final class a5_2 implements Runnable {
    private final MeasurementService service;
    private final int kind;

    public a5_2(MeasurementService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.triggerChecks++;
        service.diagnostics.infos.log("Checked triggers");
    }
}
