/*
 * Makes the status bar or the navigation bar transparent so that a page can draw under it.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Lets a page draw under the system bars.
 */
object SystemBarUtils {
    fun setStatusBarTransparent(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        // The flags are OR-ed in, so existing ones survive. LAYOUT_FULLSCREEN lets content reach
        // under the status bar, and LAYOUT_STABLE keeps the insets steady when the bars change.
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    fun setNavigationBarTransparent(activity: Activity) {
        activity.window.navigationBarColor = Color.TRANSPARENT
    }
}
