/*
 * The callback set that a web view host implements to follow a page load: its start, resources,
 * progress and errors, through to its finish.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * What a page tells while it loads in a CommonWebView.
 */
interface WebLoadingListener {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    fun onPageFinished(view: WebView?, url: String?)

    /**
     * Error status codes from HTTP arrive here, apart from connection-level failures, which go to
     * onReceivedError.
     */
    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?)

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)

    fun onLoadResource(view: WebView?, url: String?)

    /**
     * The progress runs from 0 to 100.
     */
    fun onProgressChanged(view: WebView?, newProgress: Int)
}
