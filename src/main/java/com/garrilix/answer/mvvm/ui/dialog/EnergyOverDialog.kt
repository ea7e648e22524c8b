/*
 * Offers more lives once they run out. The claim button either runs onClaim at once or hands it to
 * a reward-video task shown through the ad presenter. The message gives the number of lives, or 0
 * when lives is null, and its wording depends on enableAD.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import unnamed.RewardAdListener
import unnamed.RewardVideoTask

/**
 * Out of lives: claims [lives] more, after a reward video when [enableAD], then [onClaim].
 */
@SuppressLint("ViewConstructor")
class EnergyOverDialog(
    private val activity: Activity,
    private val enableAD: Boolean,
    private val lives: Int?,
    private val onClaim: () -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_energy_over

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_content).text =
            context.getString(if (enableAD) R.string.energy_over_video else R.string.energy_over_free, lives ?: 0)
        findViewById<View>(R.id.tv_claim).setOnClickListener {
            if (enableAD) {
                // onClaim becomes the task's callback, so the task and its listener decide when it
                // runs. The claim button never dismisses the popup itself, with or without the ad.
                val task = RewardVideoTask(activity, AD_POSITION).setCallback(onClaim)
                BestInterFullRewardAdPresenter.getInstance(activity).showAd(activity, task.getAdPosition(), RewardAdListener(task))
            } else {
                onClaim()
            }
        }
        findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
    }

    private companion object {
        const val AD_POSITION = 1015
    }
}
