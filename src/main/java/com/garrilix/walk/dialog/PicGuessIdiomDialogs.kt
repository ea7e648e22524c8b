/*
 * One popup layout serves the whole picture quiz, filled from constructor arguments; each subclass
 * only fixes the title, the text and the buttons. The base fills the views in onCreate, hides the
 * second button when it has no text, and wires both buttons to close the popup, then call their
 * action. Numbers enter the texts through Kotlin string templates, so a Double of 5.0 shows as
 * 5.0. RewardAccountDialog adds a helper that wraps a new instance with XPopup and shows it.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.walk.R
import com.lxj.xpopup.XPopup

/**
 * A popup of the picture quiz: a title, a text, a main button and, where there is one, a second;
 * each button closes it, then runs its action.
 */
@SuppressLint("ViewConstructor")
open class PicGuessPopup(
    activity: Activity,
    private val title: String,
    private val content: String,
    private val ok: String,
    private val onOk: () -> Unit,
    private val cancel: String? = null,
    private val onCancel: () -> Unit = {}
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_pic_guess

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        // dismiss is called before the action, so an action that shows the next popup runs after
        // this one has begun closing.
        findViewById<TextView>(R.id.tv_ok).apply {
            text = ok
            setOnClickListener {
                dismiss()
                onOk()
            }
        }
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancel
            // With cancel null the text is cleared and the button is GONE, so onCancel, which by
            // default does nothing, cannot be reached.
            visibility = if (cancel == null) View.GONE else View.VISIBLE
            setOnClickListener {
                dismiss()
                onCancel()
            }
        }
    }
}

/** A right answer: the idiom, and how many questions are left to the red packet. */
class PicGuessIdiomNextDialog(activity: Activity, left: String, answer: String, onNext: () -> Unit, onClose: () -> Unit) :
    PicGuessPopup(activity, "恭喜答对", "正确答案：$answer\n再答${left}可领红包", "下一题", onNext, "关闭", onClose)

/** The range's last question was right: its red packet, taken after a video. */
class PicGuessIdiomRedDialog(
    activity: Activity, allRealGold: Double, xRealGold: Double, exp: Int, onGet: () -> Unit, onClose: () -> Unit
) : PicGuessPopup(activity, "恭喜获得红包", "最高${allRealGold}元，至少${xRealGold}元\n另得${exp}经验", "看视频领取", onGet, "放弃", onClose)

/** The current question's answer, as a tip. */
class PicGuessIdiomTipsDialog(activity: Activity, answer: String, onClose: () -> Unit) :
    PicGuessPopup(activity, "提示", "正确答案：$answer", "知道了", onClose)

/** Every question is answered. */
class PicGuessIdiomFinishDialog(activity: Activity, onOk: () -> Unit) :
    PicGuessPopup(activity, "全部完成", "恭喜你答完了全部题目，明天再来吧", "确定", onOk)

/** A report's reward has reached the account: its money and experience. */
class RewardAccountDialog(activity: Activity, exp: Int, red: String, onEnd: () -> Unit) :
    PicGuessPopup(activity, "奖励已到账", "+${red}元\n+${exp}经验", "确定", onEnd) {

    companion object {
        /** Shows the reward between the top bar's icons; [onEnd] runs once it is closed. */
        fun show(activity: Activity, exp: Int, red: String, leftIcon: View, rightIcon: View, onEnd: () -> Unit) {
            // Each call builds a fresh popup, so its onEnd belongs to that call alone.
            XPopup.Builder(activity).asCustom(RewardAccountDialog(activity, exp, red, onEnd)).show()
        }
    }
}
