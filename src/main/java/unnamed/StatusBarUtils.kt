package unnamed

import android.app.Activity

/**
 * Status bar set-up for the pages.
 */
object StatusBarUtils {
    fun setTransparent(activity: Activity) {
        SystemBarUtils.setStatusBarTransparent(activity)
    }
}
