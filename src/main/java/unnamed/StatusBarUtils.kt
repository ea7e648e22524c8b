package unnamed

import android.app.Activity
import android.view.View

/**
 * Status bar set-up for the pages.
 */
object StatusBarUtils {
    fun setTransparent(activity: Activity) {
        SystemBarUtils.setStatusBarTransparent(activity)
    }

    fun setTransparentStatusBar(activity: Activity) {
        SystemBarUtils.setStatusBarTransparent(activity)
    }

    /** A page with a light background: transparent bar with dark icons. */
    fun initStatusBar(activity: Activity) {
        SystemBarUtils.setStatusBarTransparent(activity)
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
