/*
 * Passes a fragment object to a new activity through a static table, because the intent carries
 * only the table key. startFragment stores the fragment and starts the activity; onCreate takes
 * the fragment out and places it in the content view. Back reaches the page as exitLiveData only
 * while the page has enabled the callback.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.AppConstants
import unnamed.UserSession

/**
 * Hosts one fragment alone; each [startFragment] opens a new one, so a page that finishes its
 * activity closes only itself. A page may take back for itself ([setBackEnabled]), and hears of it
 * as [exitLiveData]; [finishEvent] tells it that the activity is closing.
 */
open class BaseReplaceFragmentActivity : AppCompatActivity() {

    val finishEvent = MutableLiveData<Boolean?>()

    val exitLiveData = MutableLiveData<Unit>()

    /**
     * Starts disabled, so back closes the activity until a page calls setBackEnabled(true).
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            exitLiveData.value = Unit
        }
    }

    /** Whether back goes to the page instead of closing the activity. */
    fun setBackEnabled(enabled: Boolean) {
        backCallback.isEnabled = enabled
    }

    /** Whether a user has signed in. */
    fun isLogin(): Boolean = UserSession.getInstance().getUserId().isNotEmpty()

    override fun onPause() {
        super.onPause()
        // Fires only when the pause begins closing, not when another screen comes to the front.
        if (isFinishing) finishEvent.value = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backCallback)
        // On a restore the fragment manager brings the page back itself, so the table is read only
        // on first creation.
        if (savedInstanceState == null) {
            val key = intent.getIntExtra(KEY_FRAGMENT, -1)
            val fragment = pendingFragments[key]
            // Each entry is removed as it is read, so a key works once. A missing key, such as -1
            // from an intent without the extra, gives null and closes the activity.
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
            // Keys count up from 0 within the process; the third call stores its fragment under 2.
            val key = nextKey++
            pendingFragments.put(key, fragment)
            val context = activity ?: AppConstants.appContext
            val intent = Intent(context, BaseReplaceFragmentActivity::class.java).putExtra(KEY_FRAGMENT, key)
            // Starting from the application context needs a new task.
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
