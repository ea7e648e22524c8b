/*
 * Shows a centered popup over a 70% dim, capped at popupSize dp in both width and height. Its
 * close button only dismisses. Its action button dismisses and runs the callback, but only when
 * ClickUtils.isFastClick returns true; otherwise the tap is ignored. beforeShow sets the content
 * height to the same converted popupSize and logs it.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DensityUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedHomeBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class RedHomeDialog(activity: Activity, private val callback: () -> Unit) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_home
    }

    override fun getMaxHeight(): Int {
        return DensityUtils.dpToPxHeight(AppConstants.popupSize)
    }

    override fun getMaxWidth(): Int {
        return DensityUtils.dpToPx(AppConstants.popupSize)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.let {
            val lp = it.window!!.attributes
            lp.dimAmount = 0.7f
            it.window?.attributes = lp
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val binding = DataBindingUtil.bind<DialogRedHomeBinding>(contentView)
        binding?.let {
            // Closing never runs the callback, so the caller is told only about the action button.
            binding.closeButton.setOnClickListener {
                dismiss()
            }
            binding.actionButton.setOnClickListener {
                // When isFastClick returns false, the tap does nothing at all, not even dismissal.
                if (!ClickUtils.isFastClick()) return@setOnClickListener
                dismiss()
                callback()
            }
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        val layoutParams = popupContentView.layoutParams
        // No extra 100 pixels here, unlike the red-fall result dialogs, so the height equals the
        // value getMaxHeight returns.
        layoutParams.height = DensityUtils.dpToPxHeight(AppConstants.popupSize)
        // Logs the computed pixel height at error level before the popup is shown.
        Log.e("xiaoming","展示红包雨弹窗高度:"+layoutParams.height)
        popupContentView.layoutParams = layoutParams
    }

}
