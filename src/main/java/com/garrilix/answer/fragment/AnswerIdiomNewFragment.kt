/*
 * Loads a question from the backend, builds one option button per answer and starts the seconds
 * bar. A tap submits that option and hands the result to the done view. The done view then calls
 * back through AnswerCallback and AnswerListener to refresh the page, list or open red packets,
 * and deal with lives. Two EventBus events reload the question after ads. The done view and the
 * single timer are the shared state; both are set up in onViewCreated and released in
 * onDestroyView, which also unregisters from the bus.
 */
package com.garrilix.answer.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.AnswerBackDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerCashPacketDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.view.AnswerDoneView
import com.garrilix.answer.widget.AnswerPartProgressView
import com.garrilix.common.bean.ccy.AnswerPageBean
import com.garrilix.common.bean.ccy.AnswerRedBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventId
import com.garrilix.common.event.UserWalletWithdrawEvent
import com.garrilix.common.network.apiCall
import com.garrilix.common.webview.WebViewActivity
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnswerCallback
import unnamed.AnswerListener

/**
 * The idiom questions: the backend's question with its answer options and a seconds bar; the
 * chosen answer goes to the backend, and the result panel (AnswerDoneView) shows what it gave.
 * The panel's next goes on to the next question, its revive back to the same one after the ad;
 * its red packets open through AnswerCashPacketDialog, and back asks through AnswerBackDialog.
 */
class AnswerIdiomNewFragment : Fragment(), AnswerCallback, AnswerListener {

    /**
     * Its view is added to the fragment's root and hidden until an answer result arrives.
     */
    private lateinit var doneView: AnswerDoneView
    /**
     * At most one countdown runs at a time: starting a new one or submitting an answer cancels the
     * previous one.
     */
    private var timer: CountDownTimer? = null

    /**
     * The layout's root has to be a FrameLayout, because onViewCreated casts it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_answer_idiom, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This fragment serves as both the callback and the listener of the done view.
        doneView = AnswerDoneView(requireActivity(), this, this)
        doneView.onCreateView(savedInstanceState)
        (view as FrameLayout).addView(doneView.doneView)
        doneView.setDoneVisible(false)
        EventBus.getDefault().register(this)
        // Tied to the view lifecycle, so the callback goes away with the view. Back first fetches
        // a tip and shows a dialog instead of leaving at once.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showBackDialog()
        })
        loadQuestion()
    }

    override fun onDestroyView() {
        // The timer is cancelled first, so no tick touches the bar after the view is gone.
        timer?.cancel()
        doneView.onDestroy()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun loadQuestion() = apiCall<QuestionIdiomBean>("answerQuestion") { bean, _ ->
        val questions = bean?.questions ?: return@apiCall
        // A response that arrives after the view was destroyed is dropped. A null bean or a
        // missing question has already returned without changes.
        if (view == null) return@apiCall
        doneView.setQuestionData(bean)
        doneView.setDoneVisible(false)
        requireView().findViewById<TextView>(R.id.tv_level).text = getString(R.string.answer_level, questions.question_num)
        requireView().findViewById<TextView>(R.id.tv_question).text = questions.question
        val options = requireView().findViewById<LinearLayout>(R.id.ll_options)
        // Clears the previous question's buttons before adding the new ones. For example, three
        // options give exactly three buttons.
        options.removeAllViews()
        questions.options.orEmpty().forEach { option ->
            val button = layoutInflater.inflate(R.layout.item_answer_option, options, false) as TextView
            button.text = option
            // A null question id is sent as an empty string.
            button.setOnClickListener { submit(questions.id.orEmpty(), option) }
            options.addView(button)
        }
        startTimer()
    }

    /** The seconds bar counts the question's time down; it only shows it. */
    private fun startTimer() {
        val bar = requireView().findViewById<AnswerPartProgressView>(R.id.answer_progress)
        timer?.cancel()
        // The bar's max is taken as seconds. For example, max 15 gives a 15000 ms countdown with a
        // tick every second, and a tick at 14600 ms left shows 14, because the division truncates.
        timer = object : CountDownTimer(bar.max * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                bar.progress = (millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                bar.progress = 0
            }
        }.start()
    }

    private fun submit(questionId: String, answer: String) =
        apiCall<AnswerResultBean>("answerSubmit", mapOf("question_id" to questionId, "answer" to answer)) { result, _ ->
            if (result == null || view == null) return@apiCall
            timer?.cancel()
            doneView.onAnswerResult(result)
            doneView.setDoneVisible(true)
        }

    private fun showBackDialog() = apiCall<AnswerBackBean.Outres>("answerBackTip") { tip, _ ->
        val activity = activity ?: return@apiCall
        // A null tip falls back to a fresh Outres. The activity is finished only when the dialog
        // reports "finish".
        XPopup.Builder(activity).asCustom(AnswerBackDialog(activity, tip ?: AnswerBackBean.Outres()) {
            if (it == "finish") activity.finish()
        }).show()
    }

    override fun showRedPacket() = apiCall<Array<AnswerRedBean>>("answerRedList") { list, _ ->
        list?.let { doneView.setRedList(it.toList()) }
    }

    override fun proceedNext() = loadQuestion()

    override fun refresh(showLoading: Boolean) = apiCall<AnswerPageBean>("answerPage") { page, _ ->
        page?.let { doneView.updateFromPage(it) }
    }

    /**
     * Finishing and an ad-granted life both reload the page without a loading indicator.
     */
    override fun onFinished() = refresh(false)

    override fun onRedSelected(index: String) = apiCall<RedPackageBean>("answerOpenRed", mapOf("index" to index)) { bean, _ ->
        val activity = activity ?: return@apiCall
        bean ?: return@apiCall
        // The done view receives the packet only through the dialog's callback.
        XPopup.Builder(activity).asCustom(AnswerCashPacketDialog(activity, bean) { doneView.onRedPackage(bean) }).show()
    }

    override fun onAdLifeAdded() = refresh(false)

    /**
     * A null address is opened as an empty string.
     */
    override fun openLifeUrl(url: String?) = WebViewActivity.start(activity, url.orEmpty(), "", true)

    override fun onLifeEmpty(live: LiveBean) {
        val activity = activity ?: return
        // Declared before assignment so that the claim lambda can dismiss the dialog it belongs
        // to.
        lateinit var dialog: EnergyOverDialog
        dialog = EnergyOverDialog(activity, true, live.video_num) {
            apiCall<LiveBean>("answerTakeLives") { lives, _ ->
                lives?.let {
                    dialog.dismiss()
                    doneView.onLiveAdded(it)
                }
            }
        }
        XPopup.Builder(activity).asCustom(dialog).show()
    }

    /** The next question's reward video has been watched. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewarded(event: UserWalletWithdrawEvent) {
        // Other positions are ignored.
        if (event.position == EventId.NEXT_AD) loadQuestion()
    }

    /** The revive ad has closed: the same question again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdClosed(event: ContinueEvent) {
        if (event.code == EventId.REVIVE_AD) loadQuestion()
    }
}
