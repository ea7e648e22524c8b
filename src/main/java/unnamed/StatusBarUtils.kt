/*
 * Wraps SystemBarUtils for the pages, optionally adding dark status-bar icons, and reads the
 * status bar height from the platform's dimension resource.
 */
package unnamed

import android.app.Activity
import android.view.View

/**
 * Status bar set-up for the pages, and the bar's height for the spacers they put under it.
 */
object StatusBarUtils {
    /**
     * setTransparent and setTransparentStatusBar do exactly the same thing.
     */
    fun setTransparent(activity: Activity) {
        SystemBarUtils.setStatusBarTransparent(activity)
    }

    fun setTransparentStatusBar(activity: Activity) {
        SystemBarUtils.setStatusBarTransparent(activity)
    }

    /** A page with a light background: transparent bar with dark icons. */
    fun initStatusBar(activity: Activity) {
        SystemBarUtils.setStatusBarTransparent(activity)
        // The light-icon flag is OR-ed in, so the layout flags that setStatusBarTransparent just
        // set are kept.
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Dark icons on the bar, for a light page. */
    fun setLightMode(activity: Activity?) {
        // A null activity or window is ignored without error.
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun getStatusBarHeight(activity: Activity?): Int {
        val resources = activity?.resources ?: return 0
        // When the platform has no such resource, the id is 0 and the height falls back to 0, just
        // as it does for a null activity.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
