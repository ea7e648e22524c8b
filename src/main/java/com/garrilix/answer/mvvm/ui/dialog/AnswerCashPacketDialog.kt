/*
 * Shows a centered level red-packet popup filled from a RedPackageBean. onCreate adds a bottom ad
 * for non-VIP users and fills in the balance, message and gold amount. The submit text and the
 * close icon both run the same callback through onClick, then dismiss.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.BottomADParam

/**
 * 关卡红包
 */
@SuppressLint("ViewConstructor")
class AnswerCashPacketDialog(
    @NonNull activity: Activity,
    val dataBean: RedPackageBean,
    private val callback: () -> Unit
) : BaseCenterPopup(activity),
    View.OnClickListener {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_pass_red

    /**
     * Both ids lead to the same callback. Any other clicked view skips it, but the popup still
     * closes.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitTv -> { callback() }
            R.id.closeIv -> { callback() }
            else -> {}
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        // VIP users get no ad, and the container stays as laid out.
        if (!AppConstants.appTracker.isVip()) {
            findViewById<FrameLayout>(R.id.adContainerFly)?.let {
                showBottomAd(it, BottomADParam(true, "千元答题闯关红包", ""))
            }
        }
        val closeBtn = findViewById<ImageView>(R.id.closeIv)
        closeBtn?.setOnClickListener(this)
        val submitTv = findViewById<TextView>(R.id.submitTv)
        submitTv?.setOnClickListener(this)
        val userRedTv = findViewById<TextView>(R.id.userRedTv)
        userRedTv?.text = "账户余额：${dataBean.balance}元"
        findViewById<TextView>(R.id.levelTxTv)?.text = dataBean.red_msg
        // gold is passed as the format argument of answer_lottery_money. The result is parsed as
        // HTML, so markup in the resource is applied.
        findViewById<TextView>(R.id.moneyTv)?.text = Html.fromHtml(context.getString(R.string.answer_lottery_money, dataBean.gold.toString()), Html.FROM_HTML_MODE_COMPACT)
    }
}
