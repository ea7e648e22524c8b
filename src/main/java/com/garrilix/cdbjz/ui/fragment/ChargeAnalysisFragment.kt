/*
 * A progress screen that counts from 1% to 100% over 1.5 seconds, then opens
 * AnalysisDetailFragment and finishes its own activity one second later. initData starts the
 * animator, and each animation frame writes the percentage. The frame for 100 does the hand-off.
 * onDestroy cancels the animator so no update touches the binding after the fragment is gone.
 */
package com.garrilix.cdbjz.ui.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.garrilix.dgcd.databinding.FragmentChargeAnalysisBinding
import com.garrilix.mvvm.base.BaseDbFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.StatusBarUtils

class ChargeAnalysisFragment :
    BaseDbFragment<BaseViewModel, FragmentChargeAnalysisBinding>() {

    /**
     * Assigned in startValueAnimator; onDestroy reads it, so it throws
     * UninitializedPropertyAccessException if initData never ran.
     */
    private lateinit var animator: ValueAnimator

    private fun startValueAnimator() {
        animator = ValueAnimator.ofInt(1, 100).apply {
            // With a linear interpolator the count rises evenly, about 15 ms per percent (1500 ms
            // over 99 steps).
            this.interpolator = LinearInterpolator()
            this.duration = 1_500
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                mDatabind.tvNumber.text = "${value}%"
                if (value == 100) {
                    // Cancelling first stops any later frame at 100 from opening the detail screen
                    // a second time.
                    animator.cancel()
                    startFragment(AnalysisDetailFragment())
                    // The delayed finish runs in lifecycleScope, so it is dropped if this fragment
                    // is destroyed before the second passes.
                    lifecycleScope.launch {
                        delay(1000)
                        mActivity.finish()
                    }

                }
            }
        }
        animator.start();
    }

    override fun createObserver() {
        super.createObserver()
        mDatabind.backIcon.setOnClickListener {
            mActivity.finish()
        }
    }

    override fun initData() {
        super.initData()
        startValueAnimator();
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparent(mActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        animator.cancel()
    }
}
