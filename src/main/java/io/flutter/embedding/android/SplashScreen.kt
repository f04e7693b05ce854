/*
 * Shows a splash layout, applies the Streams window settings, then chooses a startup path based on
 * whether the engine's deviceID() is empty. If it is not empty, Firebase Remote Config is fetched
 * and activated, and the result is passed to the InitHolder. Otherwise a SplashInitAction is
 * launched on an IO-dispatcher scope. Remote-config failure, or a missing helper, ends in
 * showStartupError, which shows a non-cancelable dialog whose buttons depend on a code.
 * routeToNextScreen picks the next activity from the "chd" and "client" intent extras and finishes
 * the splash.
 */
package io.flutter.embedding.android

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.util.Base64

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat

import com.chd.videoplayer.R
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView

import display.Streams

import io.flutter.app.FlutterActivity
import io.flutter.app.FlutterActivityDelegate
import io.flutter.app.FlutterApplication
import io.flutter.embedding.engine.FlutterEngine

import app.listeners.DialogClickHandler

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import app.media.view.DialogClickListener
import app.media.view.ExitOnKeyListener
import app.media.view.SplashFinishCallback
import splash.startup.SplashInitAction

import kotlinx.coroutines.Dispatchers

import v4.InitHolder

import views.ViewBinder

import app.receiver.ContinuationHelper

import kotlin.system.exitProcess

class SplashScreen : AppCompatActivity() {

    /**
     * Declared lateinit and assigned in onCreate before any deviceID() read, so reading it earlier
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var db: FlutterEngine
    /**
     * Stays null until onCreate; the remote-config success listener checks this and shows the
     * startup error instead of calling checkStartResponse.
     */
    var flutterHelper: InitHolder? = null
    var chdValue: String = ""
    var clientValue: String = ""
    val decodedText: String = String(
        Base64.decode("QXBwIGNvbmZpZ3VyYXRpb24gZmFpbGVkICVkLCBwbGVhc2UgdHJ5IGFnYWlu", 0),
        Charsets.UTF_8
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is a property initialised at construction, so it exists here even though it
        // is declared lower down; passing this as owner removes it on destroy.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container before it becomes the content view.
        val view = layoutInflater.inflate(R.layout.flutter_splash_screen, null, false)
        // the layout has to contain the title view
        if (ViewBinder.findChildViewById(R.id.app_title, view) as MaterialTextView? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.app_title)
            )
        }
        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        setContentView(view as ConstraintLayout)
        // The same two calls run again in onResume and on focus gain, so the window settings are
        // reapplied whenever the activity returns.
        Streams.refreshWindow(this)
        Streams.setWindowFlag(this, true)

        val mApp = application as FlutterApplication
        // Must be assigned before checkRemoteConfig runs, or the success listener would take the
        // error branch.
        this.flutterHelper = InitHolder(this, mApp)
        db = FlutterEngine(this)
        db.reset()
        val splashFinishCallback = SplashFinishCallback(this)
        // A non-empty deviceID() goes to remote config; an empty one starts SplashInitAction, the
        // only user of splashFinishCallback.
        when {
            db.deviceID().isNotEmpty() -> {
                checkRemoteConfig()
            }
            else -> {
                ContinuationHelper.launch(
                    ContinuationHelper.scopeOf(Dispatchers.IO),
                    null,
                    SplashInitAction(this, db, splashFinishCallback, null),
                    3
                )
            }
        }
    }

    fun checkRemoteConfig() {
        val messageText = String(
            Base64.decode(
                "QXBwIGNvbmZpZ3VyYXRpb24gZmFpbGVkLCBkZWVwIGxpbmsgZXJyb3IuCk1ha2Ugc3VyZSB5b3VyIGludGVybmV0IGNvbm5lY3Rpb24gaXMgZmFzdC4KVHJ5IGNoYW5naW5nIHlvdXIgaW50ZXJuZXQgY29ubmVjdGlvbi4KSWYgc3RpbGwgZXJyb3IsIHBsZWFzZSBjb250YWN0IHN1cHBvcnQuIA==",
                0
            ),
            Charsets.UTF_8
        )
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // The success flag is true only when this call activated newly fetched values, and false
        // when they were already active.
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener(OnSuccessListener { success ->
                if (flutterHelper == null) {
                    // runOnUiThread runs at once when already on the UI thread and posts
                    // otherwise.
                    runOnUiThread {
                        // Code 0 matches no branch in showErrorDialog's when and has an empty
                        // error420, so the dialog offers only the exit button.
                        showStartupError(
                            this,
                            messageText,
                            0
                        )
                    }
                    return@OnSuccessListener
                }
                flutterHelper!!.checkStartResponse(remoteConfig, success)
            })
            .addOnFailureListener {
                runOnUiThread { showStartupError(this, messageText, 0) }
            }

    }

    override fun onResume() {
        super.onResume()
        Streams.refreshWindow(this)
        Streams.setWindowFlag(this, true)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            Streams.refreshWindow(this)
            Streams.setWindowFlag(this, true)
        }
    }

    /**
     * The neutral exit button is always added, and the "open" negative button is added only for a
     * non-empty error420. For buttonNo 4, the second setNegativeButton replaces the first, so
     * server-info displaces "open".
     */
    fun showErrorDialog(buttonNo: Int, errMsg: String, error420: String) {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setMessage(errMsg)
            .setCancelable(false)
            .setOnKeyListener(ExitOnKeyListener(this))
            .setNeutralButton(R.string.flutter_exit, DialogClickListener(this, 0))
        if (error420.isNotEmpty()) {
            builder.setNegativeButton(
                R.string.flutter_open,
                DialogClickHandler(
                    this,
                    error420
                )
            )
        }
        // 1 or 2 gives listener code 1, 3 gives 4, and 4 gives 2 plus a code-3 negative button;
        // any other value, including 0, adds no positive button.
        when (buttonNo) {
            1, 2 -> {
                builder.setPositiveButton(
                    R.string.flutter_try_again,
                    DialogClickListener(this, 1)
                )
            }
            3 -> {
                builder.setPositiveButton(
                    R.string.flutter_try_again,
                    DialogClickListener(this, 4)
                )
            }
            4 -> {
                builder.setPositiveButton(
                    R.string.flutter_try_again,
                    DialogClickListener(this, 2)
                )
                builder.setNegativeButton(
                    R.string.flutter_svr_info,
                    DialogClickListener(this, 3)
                )
            }
        }
        val errAlert = builder.create()
        // Together with setCancelable(false), this blocks dismissal by back or outside tap,
        // leaving key events to ExitOnKeyListener.
        errAlert.setCanceledOnTouchOutside(false)

        try {
            // Skips showing while the activity finishes; any exception from show is swallowed,
            // leaving no dialog.
            if (!isFinishing) {
                errAlert.show()
                // getButton returns null before show or when a button is absent, hence the call
                // after show and the safe calls; the negative button keeps its default caps.
                val errAR = errAlert.getButton(DialogInterface.BUTTON_NEUTRAL)
                errAR?.isAllCaps = false
                val errAP = errAlert.getButton(DialogInterface.BUTTON_POSITIVE)
                errAP?.isAllCaps = false
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Created disabled with an empty handler, so it does not intercept back presses unless
     * enabled.
     */
    val backPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
            }
        }

    companion object {
        const val INITIAL_CODE = 0

        @JvmStatic
        fun routeToNextScreen(context: SplashScreen) {
            val chds = context.intent.getStringExtra("chd")
            val clients = context.intent.getStringExtra("client")
            // Both extras must be non-null and non-empty; for example chd "x" with client "" falls
            // through to FlutterActivity.
            if (chds != null && clients != null && chds.isNotEmpty() && clients.isNotEmpty()) {
                val intent = Intent(context, FlutterActivityDelegate::class.java)
                intent.putExtra("videos", chds)
                intent.putExtra("client", clients)
                context.startActivity(
                    intent,
                    ActivityOptionsCompat.makeCustomAnimation(
                        context,
                        R.anim.flutter_transition_from_right,
                        R.anim.flutter_transition_to_left
                    ).toBundle()
                )
                // Finishing removes the splash from the back stack, and return skips the fallback
                // path; this startActivity is not guarded by try.
                context.finish()
                return
            }
            try {
                context.startActivity(
                    Intent(context, FlutterActivity::class.java),
                    ActivityOptionsCompat.makeCustomAnimation(
                        context,
                        R.anim.flutter_transition_from_right,
                        R.anim.flutter_transition_to_left
                    ).toBundle()
                )
                context.finish()
            } catch (e: Exception) {
                // If launching fails, the splash finishes its task and ends the process, ignoring
                // any further exception.
                try {
                    context.finish()
                    context.finishAffinity()
                    Process.killProcess(Process.myPid())
                    exitProcess(0)
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        fun showStartupError(context: SplashScreen, errMsg: String, errCode: Int) {
            // Passes an empty error420, so the dialog never gets the "open" button.
            context.showErrorDialog(errCode, errMsg, "")
        }
    }
}
