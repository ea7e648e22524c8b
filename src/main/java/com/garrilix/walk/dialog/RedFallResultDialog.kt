/*
 * Shows the amount from a red-fall package in a centered popup over a 70% dim with a tinted
 * background. Its confirm button cancels any timer held in the timer field, dismisses the popup
 * and calls back with 0. The timer is never started here, only cancelled, so it only has an effect
 * if it is assigned from outside.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RedFallPackageBean
import com.garrilix.common.utils.DensityUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedFallResultBinding

@SuppressLint("ViewConstructor")
class RedFallResultDialog(
    activity: Activity, private val redFallPackage: RedFallPackageBean?, private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {

    /**
     * If a caller sets this, confirming cancels it, so it stops firing once the popup is gone.
     */
    var timer: CountDownTimer? = null
    var binding: DialogRedFallResultBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_fall_result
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
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(contentView)
        binding?.let {
            // A null package or a null red field shows the text "null", because toString is called
            // on the nullable value.
            it.amountText.text = redFallPackage?.red.toString()

            it.confirmButton.setOnClickListener {
                timer?.cancel()
                dismiss()
                callback(0)
            }
        }


    }

    override fun beforeShow() {
        super.beforeShow()
        val layoutParams = popupContentView.layoutParams
        // As in the ad variant, 100 raw pixels are added after converting popupSize. For example,
        // a converted height of 900 gives 1000.
        layoutParams.height = DensityUtils.dpToPxHeight(AppConstants.popupSize) + 100
        popupContentView.layoutParams = layoutParams
    }
}
