// Stand-in for Firebase Analytics' measurement job service (Google services, not available here): it has no work to schedule, so every job ends at once.
package com.google.android.gms.measurement;

import android.app.job.JobParameters;
import android.app.job.JobService;

public final class AppMeasurementJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
