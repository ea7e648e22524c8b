/*
 * Turns on JavaScript and DOM storage when built. Once a listener is given, installs a
 * WebViewClient and a WebChromeClient that only forward their callbacks to it.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/**
 * The app's web view: pages run their scripts and open inside it, and their loading is told to
 * one [WebLoadingListener].
 */
@SuppressLint("SetJavaScriptEnabled")
class CommonWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    fun setWebLoadingListener(listener: WebLoadingListener) {
        // Each call builds new clients, so only the last listener hears anything. With a client
        // set, links load in this view instead of leaving it.
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) =
                listener.onPageStarted(view, url, favicon)

            override fun onPageFinished(view: WebView?, url: String?) = listener.onPageFinished(view, url)

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) =
                listener.onReceivedHttpError(view, request, errorResponse)

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) =
                listener.onReceivedError(view, request, error)

            // Called for every resource the page fetches, so the listener hears it often.
            override fun onLoadResource(view: WebView?, url: String?) = listener.onLoadResource(view, url)
        }
        // Only progress is forwarded; other chrome events keep WebChromeClient's defaults.
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) =
                listener.onProgressChanged(view, newProgress)
        }
    }
}
