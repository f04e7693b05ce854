/*
 * Drives up to four screens in Robolectric. Each activity is built and set up from the current
 * intent. The main looper is then idled every 100 ms for up to 15 s, until the activity starts
 * another or a dialog shows. The visible texts of its window and of any such dialog are printed.
 * The started intent becomes the next screen; a screen that starts nothing within the wait ends
 * the run.
 */
package start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (see README): launches the app as Android does, through the launcher intent of the
 * manifest, follows the screens it starts and prints what each shows. Intent extras come from
 * -Dextras=key=value;key=value. Not a test: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The !! fails at once if the manifest declares no launcher activity.
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // Items are split on ";", and items without "=" are dropped; a=b=c puts extra a with value
        // b=c.
        System.getProperty("extras", "").split(';').filter { it.contains('=') }
            .forEach { intent!!.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        var screens = 0
        // The post-increment lets the counts 0 to 3 pass, so a fifth screen is never built.
        while (intent != null && screens++ < 4) {
            val activity = Robolectric.buildActivity(
                Class.forName(intent.component!!.className) as Class<Activity>, intent
            ).setup().get()
            println("== Screen: ${activity.javaClass.simpleName} \"${activity.title}\"")
            var next: Intent? = null
            var dialog: Dialog? = null
            val end = System.currentTimeMillis() + 15000
            while (System.currentTimeMillis() < end && next == null && dialog == null) {
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(activity).nextStartedActivity
                // Only a dialog that is still showing ends the wait.
                dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                Thread.sleep(100)
            }
            texts(activity.window.decorView).forEach { println("  text: $it") }
            if (dialog != null) {
                println("== Dialog")
                texts(dialog.window!!.decorView).forEach { println("  $it") }
            }
            intent = next
        }
    }

    /**
     * Collects the non-blank texts of visible TextViews, depth first; an invisible or gone view
     * hides its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
