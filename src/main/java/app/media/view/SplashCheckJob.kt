/*
 * Waits a second, then checks FlutterJNI.a.hasFinish() once a second. When that is true, it calls
 * configuration on the UI thread and cancels the scope. After a bounded number of checks it shows
 * an error dialog instead.
 */
package app.media.view

import kotlinx.coroutines.delay
import kotlinx.coroutines.cancel

import io.flutter.embedding.android.SplashScreen
import io.flutter.embedding.engine.FlutterJNI

import kotlinx.coroutines.CoroutineScope

import ud.SplashViewModel

class SplashCheckJob(
    private val viewModel: SplashViewModel,
    private val splashScreen: SplashScreen,
    private val formatString: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)

        do {
            // give up after 15 attempts
            if (viewModel.count == 15) {
                scope.cancel()
                splashScreen.runOnUiThread { splashScreen.showErrorDialog(
                    2,
                    String.format(splashScreen.decodedText, 305),
                    ""
                ) }
                return
            }
            viewModel.count = viewModel.count + 1

            if (FlutterJNI.a.hasFinish()) {
                splashScreen.runOnUiThread { FlutterJNI.a.configuration(
                    formatString,
                    SplashFinishCallback(splashScreen)
                ) }
                // Unlike the give-up branch, no return follows, so ending the loop depends on the
                // cancellation reaching the next delay.
                scope.cancel()
            }
            delay(1000L)
        } while (true)
    }

}
