package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrilix.common.app.AppConstants

/**
 * Hosts one fragment alone; each [startFragment] opens a new one, so a page that finishes its
 * activity closes only itself.
 */
open class BaseReplaceFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val key = intent.getIntExtra(KEY_FRAGMENT, -1)
            val fragment = pendingFragments[key]
            pendingFragments.remove(key)
            if (fragment == null) {
                finish()
                return
            }
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitNow()
        }
    }

    companion object {
        private const val KEY_FRAGMENT = "key_fragment"

        /** Fragments handed to activities that have not been created yet, by their intent's key. */
        private val pendingFragments = SparseArray<Fragment>()

        private var nextKey = 0

        @JvmStatic
        fun startFragment(fragment: Fragment, activity: Activity?) {
            val key = nextKey++
            pendingFragments.put(key, fragment)
            val context = activity ?: AppConstants.appContext
            val intent = Intent(context, BaseReplaceFragmentActivity::class.java).putExtra(KEY_FRAGMENT, key)
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
