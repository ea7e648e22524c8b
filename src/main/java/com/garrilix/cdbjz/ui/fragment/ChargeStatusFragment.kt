/*
 * Shows the current battery level as a circular progress value and a percentage text, plus a
 * remaining-time line, and its back icon finishes the host activity. The battery values are read
 * once in initData, so they stay fixed while the screen is open.
 */
package com.garrilix.cdbjz.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View

import com.garrilix.common.utils.BatteryUtils
import com.garrilix.common.utils.TextSpanUtils
import com.garrilix.dgcd.databinding.FragmentChargeStatusBinding
import com.garrilix.mvvm.base.BaseDbFragment

import me.hgj.jetpackmvvm.base.getAppContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.SystemBarUtils

class ChargeStatusFragment : BaseDbFragment<BaseViewModel, FragmentChargeStatusBinding>() {

    private fun onCloseClick(view: View) {
        mActivity.finish()
    }

    override fun createObserver() {
        super.createObserver()
        mDatabind.backIcon.setOnClickListener {
            onCloseClick(it)
        }
    }

    override fun initData() {
        super.initData()
        // A level of 85 sets the progress to 85f and the text to "85%", with
        // TextSpanUtils.applySpan given 24 and the "%" marker on that builder.
        val level = BatteryUtils.getLevel(getAppContext())
        mDatabind.circularProgress.progress = level.toFloat()
        val value = level.toString() + "%"
        val spannableStringBuilder = SpannableStringBuilder(value)
        TextSpanUtils.applySpan(spannableStringBuilder, 24, "%")
        mDatabind.numberText.text = spannableStringBuilder
        mDatabind.timeText.text = "预计可用" + BatteryUtils.getRemainingTimeText(requireContext())

    }


    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.setStatusBarTransparent(mActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
