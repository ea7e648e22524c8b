/*
 * Lists the features passed in the starting intent, one text row each in list order; a tap opens
 * WebViewActivity with that feature's URL and text.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R

/** The features the walk list moved here, given as "HomeMeFeaturesList"; a row opens its page. */
class UserSettingActivity : AppCompatActivity() {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_setting)
        val rows = findViewById<LinearLayout>(R.id.ll_features)
        (intent.getSerializableExtra("HomeMeFeaturesList") as? List<HomeMeFeatures.DataBean.ListBean>).orEmpty().forEach { feature ->
            val row = layoutInflater.inflate(R.layout.item_home_me_text, rows, false) as TextView
            row.text = feature.text
            row.setOnClickListener { WebViewActivity.start(this, feature.url.orEmpty(), feature.text.orEmpty(), true) }
            rows.addView(row)
        }
    }
}
