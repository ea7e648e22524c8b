/*
 * start packs the URL, title and show-title flag under the companion keys, and onCreate reads them
 * back to set up the title bar and load the page into its CommonWebView.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.R
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * Shows one web page, under a title bar whose back button closes it.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val titleBar = findViewById<TitleBar>(R.id.titleBarView)
        // A missing flag shows the bar.
        titleBar.visibility = if (intent.getBooleanExtra(KEY_SHOW_TITLE, true)) View.VISIBLE else View.GONE
        titleBar.setTitle(intent.getStringExtra(KEY_TITLE) ?: "")
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        findViewById<CommonWebView>(R.id.webView).loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }

    companion object {
        /**
         * Shared by start and onCreate, so both sides use the same names.
         */
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
        const val KEY_SHOW_TITLE = "show_title"

        @JvmStatic
        fun start(activity: Activity?, url: String, title: String, showTitle: Boolean) {
            // A null activity starts nothing.
            activity ?: return
            // Started from an activity, so no new-task flag is needed.
            activity.startActivity(
                Intent(activity, WebViewActivity::class.java)
                    .putExtra(KEY_URL, url)
                    .putExtra(KEY_TITLE, title)
                    .putExtra(KEY_SHOW_TITLE, showTitle)
            )
        }
    }
}
