/*
 * Builds a centered exit-prompt popup from an AnswerBackBean.Outres and reports the user's choice
 * to callback as a short string tag. onCreate renders the title and subtitle as HTML, wires the
 * click handlers and uses p to choose which buttons show and which image the submit button
 * carries. When p is 5, the title's mm:ss time is parsed and a CountDownTimer rewrites that part
 * of the title each second until onDestroy cancels it. Every click handler ends in dismiss().
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.utils.TimeFormatUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Tracker

/**答题返回提示*/
@SuppressLint("ViewConstructor")
class AnswerBackDialog(
    val activity: Activity,
    val dataBean: AnswerBackBean.Outres,
    private val callback: (String) -> Unit
) : BaseCenterPopupView(activity){

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_back

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(::onCloseClick)
        // The title keeps its layout text when title_msg is null or empty.
        if (!dataBean.tip_obj.title_msg.isNullOrEmpty()){
            val title =  findViewById<TextView>(R.id.titleTv)
            if (dataBean.p == 5){
                try {
                    val titleStr = dataBean.tip_obj.title_msg
                    titleStr?.let {
                        val index = titleStr.indexOf(":")
                        // Takes two characters on each side of the first colon, so "05:30" gives
                        // 5*60+30 = 330 seconds. With no colon, index is -1 and substring throws;
                        // non-digits make toInt throw. Both cases land in the catch, which shows
                        // the static title.
                        val userTime = titleStr.substring(index - 2 ,index + 3)
                        val split = userTime.split(":")
                        val time = if (split.size > 1){
                            split[0].toInt() * 60 + split[1].toInt()
                        }else{
                            split[0].toInt()
                        }
                        startCountdown(userTime, time, titleStr, title)
                    }
                }catch (e:Exception){
                    title?.text = Html.fromHtml(dataBean.tip_obj.title_msg, Html.FROM_HTML_MODE_COMPACT)
                }
            }else{
                title?.text = Html.fromHtml(dataBean.tip_obj.title_msg, Html.FROM_HTML_MODE_COMPACT)
            }
        }
        // The subtitle is hidden rather than blanked when title_msg_sub is null or empty.
        val desTv =  findViewById<TextView>(R.id.desTv)

        if (dataBean.tip_obj.title_msg_sub.isNullOrEmpty()){
            desTv.gone()
        }else{
            desTv.visible()
            desTv.text = Html.fromHtml(dataBean.tip_obj.title_msg_sub, Html.FROM_HTML_MODE_COMPACT)
        }

        //底部两个按钮
        val btnCancel = findViewById<ImageView>(R.id.cancelBtnIv)
        val btnSubmit = findViewById<ImageView>(R.id.submitBtnIv)
        val openNotifyBtn = findViewById<ImageView>(R.id.openNotifyIv)
        val openOnlyCancel = findViewById<TextView>(R.id.cancelBtnTv)
        //忍痛离开
        openOnlyCancel.setOnClickListener(::onCancelTextClick)
        btnCancel.setOnClickListener(::onCancelIconClick)
        //坚持继续
        btnSubmit.setOnClickListener(::onSubmitClick)
        //去开启通知
        openNotifyBtn.setOnClickListener(::onOpenNotifyClick)

        // p 0, 1 and any unknown value share one submit image, and 2 to 4 each get their own. p 5
        // swaps both image buttons for the notify button and the text-only cancel.
        when (dataBean.p) {
            0,1 -> {
                btnSubmit.setImageResource(R.mipmap.al_btn_jxcg)
                btnCancel.visible()
                btnSubmit.visible()
                openNotifyBtn.gone()
                openOnlyCancel.gone()
            }
            2 -> {
                btnSubmit.setImageResource(R.mipmap.al_btn_qcj)
                btnCancel.visible()
                btnSubmit.visible()
                openNotifyBtn.gone()
                openOnlyCancel.gone()
            }
            3 -> {
                btnSubmit.setImageResource(R.mipmap.al_btn_ksp)
                btnCancel.visible()
                btnSubmit.visible()
                openNotifyBtn.gone()
                openOnlyCancel.gone()
            }
            4 -> {
                btnSubmit.setImageResource(R.mipmap.al_btn_qqd)
                btnCancel.visible()
                btnSubmit.visible()
                openNotifyBtn.gone()
                openOnlyCancel.gone()
            }
            5 -> {
                btnCancel.gone()
                btnSubmit.gone()
                openNotifyBtn.visible()
                openOnlyCancel.visible()
            }

            else -> {
                btnSubmit.setImageResource(R.mipmap.al_btn_jxcg)
                btnCancel.visible()
                btnSubmit.visible()
                openNotifyBtn.gone()
                openOnlyCancel.gone()
            }
        }
    }

    /**
     * Held so onDestroy can cancel it; while it is non-null, startCountdown does nothing.
     */
    private var timer: CountDownTimer? = null

    private fun startCountdown(timeStr:String, timeLong:Int, total:String, textView: TextView?) {
        //避免重复定时器
        if (timer != null){
            return
        }
        // Runs timeLong seconds with one tick per second. Integer division in onTick shows 329999
        // ms as 329. Each tick rebuilds from the unchanged total, replacing every occurrence of
        // the original time text.
        timer = object : CountDownTimer(timeLong * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsLeft = millisUntilFinished/1000
                textView?.text = Html.fromHtml(total.replace(timeStr, TimeFormatUtils.formatTime(secondsLeft)), Html.FROM_HTML_MODE_COMPACT)
            }

            override fun onFinish() {
                textView?.text = Html.fromHtml(total.replace(timeStr,"00:00"), Html.FROM_HTML_MODE_COMPACT)
            }
        }
        timer?.start()
    }

    override fun onDestroy() {
        // Stops ticks from writing to the title after the popup is gone. Clearing the field lets a
        // later startCountdown run again.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    private fun onOpenNotifyClick(view: View?){
        // Only p 5 reports a tag; any other p just closes.
        if (dataBean.p == 5){
            callback("txw")
        }
        dismiss()
    }

    /**
     * The close icon reports nothing to callback, unlike both cancel handlers, which report
     * "finish".
     */
    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onCancelTextClick(view: View?) {
        callback("finish")
        dismiss()
    }

    private fun onSubmitClick(view: View?) {
        // Only p 2, 3 and 4 report a tag; for any other p the click is only tracked before the
        // popup closes.
        when (dataBean.p) {
            2 -> { callback("qcj") }
            3 -> { callback("ksp") }
            4 -> { callback("qqd") }
            else -> {}
        }
        Tracker.getInstance().track(AppConstants.appTracker, "cganswer_continue_click")
        dismiss()
    }

    private fun onCancelIconClick(view: View?) {
        callback("finish")
        dismiss()
    }
}
