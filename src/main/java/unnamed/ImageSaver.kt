/*
 * Copies an image from an http(s) URL or a content URI into the public Pictures folder on a new
 * background thread, then reports the outcome on the main looper. Callers set the URL and the
 * callback before save(), because both are read on the worker thread.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.URL

/** Told how saving an image ended. */
interface ImageSaveCallback {
    fun onError()
    fun onSuccess()
}

/**
 * Saves the image at a url (web, or the app's own resources) into the pictures folder, off the
 * main thread; the callback hears of it on the main thread.
 */
class ImageSaver(private val activity: Activity) {
    private var url = ""
    private var callback: ImageSaveCallback? = null

    fun setUrl(url: String) {
        this.url = url
    }

    fun setCallback(callback: ImageSaveCallback) {
        this.callback = callback
    }

    /**
     * Every call starts a new thread. The file name carries the current millisecond, so repeated
     * saves do not overwrite each other.
     */
    fun save() = Thread {
        val saved = runCatching {
            val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
            // Anything not starting with "http" is parsed as a URI. A null stream from the
            // resolver throws through !! and counts as a failure.
            val input = if (url.startsWith("http")) URL(url).openStream() else activity.contentResolver.openInputStream(Uri.parse(url))!!
            input.use { File(folder, "wallpaper_${System.currentTimeMillis()}.png").outputStream().use(it::copyTo) }
        }.isSuccess
        // Any exception in the block, such as missing storage access, ends in onError. With no
        // callback set, nothing is reported.
        Handler(Looper.getMainLooper()).post { if (saved) callback?.onSuccess() else callback?.onError() }
    }.start()
}
