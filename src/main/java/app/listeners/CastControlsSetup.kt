package app.listeners

import android.content.Intent

import bb.c1_2

import com.chd.videoplayer.R
import com.google.android.gms.internal.cast.b0_2
import com.google.android.gms.internal.cast.c0_2
import com.google.android.gms.internal.cast.d0_2
import com.google.android.gms.internal.cast.f1_2
import com.google.android.gms.internal.cast.p4_2
import com.google.android.gms.internal.cast.w_2
import com.google.android.gms.internal.cast.y_2
import com.google.android.gms.internal.cast.z_2

import io.flutter.app.FlutterActivityEvents
import io.flutter.app.FlutterApplication
import io.flutter.embedding.engine.plugins.service.ServiceAware

import java.util.Collections

suspend fun castControlsSetup(events: FlutterActivityEvents) {
    c1_2.g(1000)
    events.o = true
    events.i()
    val binder = t7.b_2(events)
    val binding = events.g
    r7.e_2.j("Must be called from the main thread.")
    val listener = d.d_2(binder, 3)
    binding.castPlayButton.setOnClickListener(listener)
    val activity = binder.c
    binder.m(binding.castPlayButton, w_2(activity, binding.castPlayButton))
    r7.e_2.j("Must be called from the main thread.")
    binder.m(binding.castProgress, y_2(binding.castProgress))
    p4_2.a(f1_2.SEEK_CONTROLLER)
    r7.e_2.j("Must be called from the main thread.")
    val seekbar = binding.castSeekBar
    val listener2 = androidx.mediarouter.app.q(binder, seekbar)
    seekbar.setOnSeekBarChangeListener(listener2)
    binder.m(seekbar, b0_2(seekbar, binder.g))
    r7.e_2.j("Must be called from the main thread.")
    val count = activity.getString(R.string.cast_invalid_stream_duration_text)
    binder.m(binding.castDuration, c0_2(binding.castDuration, count))
    r7.e_2.j("Must be called from the main thread.")
    val count3 = d0_2(binding.castPosition, activity.getString(R.string.cast_invalid_stream_position_text))
    // The position controller is added to binder.f as well as being bound.
    binder.f.add(count3)
    binder.m(binding.castPosition, count3)
    r7.e_2.j("Must be called from the main thread.")
    // Only the title metadata key is shown in castTitle.
    val list = Collections.singletonList("com.google.android.gms.cast.metadata.TITLE")
    r7.e_2.j("Must be called from the main thread.")
    binder.m(binding.castTitle, z_2(binding.castTitle, list))
    // Exactly one path runs. If a socket is needed, the server service is started. Otherwise a
    // pending B flag is consumed once. Otherwise u is called.
    if (events.i.needSocket()) {
        val init = events.h
        val application = init.application as FlutterApplication
        val serviceIntent = Intent(application, ServiceAware::class.java)
        serviceIntent.action = "START_SERVER"
        z.k_2.g(application, serviceIntent)
    } else if (events.B) {
        // Clearing B means only one pass skips u.
        events.B = false
    } else {
        events.u()
    }
}
