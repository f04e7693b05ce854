/*
 * Handles a dialog button press in one of two ways, chosen by the constructor that built the
 * handler. A handler built from a delegate and a filename dismisses the dialog and queues a
 * DownloadManager download of the delegate's current item into the public Movies folder. A handler
 * built from a splash screen and a link dismisses the dialog, opens the link, and then closes the
 * splash screen and its task. The which argument is ignored, so every button acts the same way.
 */
package app.listeners

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Base64

import androidx.appcompat.app.AppCompatActivity

import com.chd.videoplayer.R

import io.flutter.app.FlutterActivityDelegate
import io.flutter.embedding.android.SplashScreen

import za.Streams

class DialogClickHandler : DialogInterface.OnClickListener {
    /**
     * The mode is fixed by the constructor: 0 means link holds a file name, 1 means it holds a
     * URL.
     */
    val mode: Int
    val link: String
    val activity: AppCompatActivity

    constructor(delegate: FlutterActivityDelegate, filename: String) {
        mode = 0
        activity = delegate
        link = filename
    }

    constructor(screen: SplashScreen, link: String) {
        mode = 1
        activity = screen
        this.link = link
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                val flutterActivityDelegate = activity as FlutterActivityDelegate
                dialog.dismiss()
                val manager = flutterActivityDelegate.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val uri = Uri.parse(flutterActivityDelegate.i.url)
                val request = DownloadManager.Request(uri)
                // The item's headers are copied onto the request one entry at a time, so downloads
                // that need extra headers still get them.
                if (!flutterActivityDelegate.i.headers.isEmpty()) {
                    val map = flutterActivityDelegate.i.headers
                    for ((key, value) in map) {
                        request.addRequestHeader(key, value)
                    }
                }
                // Both Wi-Fi and mobile data are allowed, and roaming is permitted as well.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                request.setAllowedOverRoaming(true)
                request.setTitle("Downloading " + link)
                request.setDescription(flutterActivityDelegate.getString(R.string.flutter_dl_desc))
                request.setMimeType("video/*")
                // The file is saved as Movies/<link>; the title shown in the downloads list uses
                // the same name.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, "/" + link)
                request.setVisibleInDownloadsUi(true)
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // When enqueue fails, the error is reported with the item title and the exception
                // message instead of crashing the click.
                try {
                    manager.enqueue(request)
                } catch (e: Exception) {
                    val text = flutterActivityDelegate.getString(R.string.flutter_dl_failed, flutterActivityDelegate.i.title, e.message)
                    FlutterActivityDelegate.k(flutterActivityDelegate, text, 5, 12)
                }
            }
            else -> {
                val closeSplashScreen = activity as SplashScreen
                SplashScreen.INITIAL_CODE
                dialog.dismiss()
                // A prefix is decoded from the Base64 literal on each click. Links that start with
                // it go to Streams.openLink instead of a view intent.
                val base = String(Base64.decode("aHR0cHM6Ly9wbGF5Lmdvb2dsZS5jb20=", 0), Charsets.UTF_8)
                if (link.startsWith(base)) {
                    Streams.openLink(closeSplashScreen, link)
                } else {
                    try {
                        // Links that start with neither scheme open nothing, but the splash screen
                        // is still closed below.
                        if (link.startsWith("http://") or link.startsWith("https://")) {
                            val pageOpenIntent = Intent(Intent.ACTION_VIEW)
                            pageOpenIntent.data = Uri.parse(link)
                            closeSplashScreen.startActivity(pageOpenIntent)
                        }
                    } catch (e: Exception) {
                        // eat exception
                    }
                }
                // finish closes the splash screen, and finishAffinity also closes the activities
                // under it in the same task; any exception here is ignored.
                try {
                    closeSplashScreen.finish()
                    closeSplashScreen.finishAffinity()
                } catch (e2: Exception) {
                    // eat exception
                }
            }
        }
    }
}
