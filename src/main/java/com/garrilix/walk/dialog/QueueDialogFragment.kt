/*
 * Shows a full-screen, transparent, undimmed dialog whose layout and view binding come from a
 * DialogContent handed in through configure. Callers get an instance from create, which attaches
 * an empty arguments bundle, and then call configure. setupWindow strips the window's dim, padding
 * and background, sizes it to match the parent, and on API 28 and above draws into the display
 * cutout. It then passes the dialog and view to bindContent, and closes the dialog if that call
 * throws.
 */
package com.garrilix.walk.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

class QueueDialogFragment : BaseDialogFragment() {

    // 弹窗内容：提供布局并绑定视图数据
    interface DialogContent {

        val layout: Int // 获取Layout

        fun bindContent(dialog: Dialog, view: View) // 绑定View数据
    }

    /**
     * configure stores this value and only this class can change it; nothing in this class reads
     * it.
     */
    var type: Int = 0 //类型
        private set


    private var content: DialogContent? = null

    companion object {

        fun create(): QueueDialogFragment {
            val fragment = QueueDialogFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Call this before the layout is requested: until then getImplLayoutId returns 0 and
     * setupWindow has nothing to bind.
     */
    fun configure(param: DialogContent, type: Int) {
        content = param
        this.type = type
    }

    fun setDialogCancelable(cancelable: Boolean) {
        setCancelable(cancelable)
    }

    override fun getImplLayoutId(): Int {
        return content?.layout ?: 0
    }

    override fun setupWindow(view: View) {
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        // The final assignment back to the window applies the MATCH_PARENT width and height set
        // below on every API level, including those that skip the cutout branch.
        var attributes = window.attributes
        // With zero dim, the screen behind stays fully visible; the transparent decor background
        // below keeps the dialog frame from covering it.
        window.setDimAmount(0.0f)
        //隐藏状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.setPadding(0, 0, 0, 0)
        window.decorView.setBackgroundColor(Color.TRANSPARENT)

        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT

        //刘海屏：内容延伸到缺口区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes

            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the content lay out under the
            // status bar area. Without it, the cutout mode alone would still reserve that space.
            var visibilityOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            visibilityOptions = visibilityOptions or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.decorView.systemUiVisibility = visibilityOptions
        }

        window.attributes = attributes

        // A throwing bindContent is caught, logged and not rethrown; the half-bound dialog closes.
        val result = runCatching {
            content?.bindContent(dialog, view)
        }

        if (result.isFailure) {
            result.exceptionOrNull()?.printStackTrace()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
