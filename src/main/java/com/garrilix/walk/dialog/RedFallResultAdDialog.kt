/*
 * Shows a centered two-button popup over a 60% dim. After dismissing itself, it reports the tapped
 * button to the caller as 0 for the first button and 1 for the second. Width is capped at
 * popupSize dp, and beforeShow fixes the content height at popupSize converted to pixels plus 100.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.OldRedFallInfoBean
import com.garrilix.common.utils.DensityUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedFallResultAdBinding

@SuppressLint("ViewConstructor")
class RedFallResultAdDialog(
    activity: Activity, redFallInfo: OldRedFallInfoBean, private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_fall_result_ad
    }

    override fun getMaxWidth(): Int {
        return DensityUtils.dpToPx(AppConstants.popupSize)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.let {
            // dimAmount only darkens what is behind the popup once FLAG_DIM_BEHIND is added, which
            // happens right after.
            val lp = it.window!!.attributes
            lp.dimAmount = 0.6f
            it.window?.attributes = lp
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val binding = DataBindingUtil.bind<DialogRedFallResultAdBinding>(contentView)

        binding?.let {
            it.firstButton.setOnClickListener {
                dismiss()
                // dismiss runs before the callback, so the popup is already closing when the
                // caller acts on the choice.
                callback(0)
            }

            it.secondButton.setOnClickListener {
                dismiss()
                callback(1)
            }
        }

    }

    override fun beforeShow() {
        super.beforeShow()
        val layoutParams = popupContentView.layoutParams
        // The 100 is added in pixels after the conversion, not in dp. For example, if dpToPxHeight
        // returns 900, the height becomes 1000.
        layoutParams.height = DensityUtils.dpToPxHeight(AppConstants.popupSize) + 100
        popupContentView.layoutParams = layoutParams
    }
}
