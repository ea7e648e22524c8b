/*
 * Holds the picture quiz's server calls and the page state its layout binds to. loadData puts a
 * fetched question in questionResult. loadNextQuestion and reportRedPacket put their raw replies
 * in requestResult, and reportTask puts the credited reward in topRewardBean; the page observes
 * these three. The text, count, progress and visibility fields are plain holders the layout reads,
 * and they are set from outside this class.
 */
package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.apiCall
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The picture quiz over the backend: the question with its picture, its right idiom and the
 * characters to pick from; the red-packet range; the day's tip and removal counts; the reward
 * that reports credit. The page's texts and states are kept here for its layout.
 */
class AnswerPicGuessIdiomViewModel : BaseViewModel() {
    val questionResult = MutableLiveData<QuestionResult>()
    /**
     * Shared by loadNextQuestion and reportRedPacket, so the value alone does not say which call
     * answered; it receives whatever the callback is handed, null included.
     */
    val requestResult = MutableLiveData<Any?>()
    /**
     * Set straight from the reportTask callback, so a null result clears any earlier reward.
     */
    val topRewardBean = MutableLiveData<TopReward?>()

    val redNum = MutableLiveData<Int>()
    val withdrawText = MutableLiveData<String>()
    val progressText = MutableLiveData<String>()
    val questionsLeftText = MutableLiveData<String>()
    val topic = MutableLiveData<String>()
    val progress = MutableLiveData<Int>()
    val tipCount = MutableLiveData<Int>()
    val tipsEnabled = MutableLiveData<Boolean>()
    val removeCount = MutableLiveData<Int>()
    val removeEnabled = MutableLiveData<Boolean>()
    val redPaper1Visible = MutableLiveData<Boolean>()
    val redPaper2Visible = MutableLiveData<Boolean>()
    val redPaper3Visible = MutableLiveData<Boolean>()
    val redPaper4Visible = MutableLiveData<Boolean>()

    /**
     * Only a non-null result is posted, so a failed fetch leaves the last question on screen.
     */
    fun loadData() = apiCall<QuestionResult>("picQuestion") { result, _ -> result?.let { questionResult.value = it } }

    fun loadNextQuestion() = apiCall<Any>("picNext") { result, _ -> requestResult.value = result }

    /** The range-end red packet was closed without its video. */
    fun reportRedPacket(type: String) = apiCall<Any>("picReportRed", mapOf("type" to type)) { result, _ ->
        requestResult.value = result
    }

    /** A red packet's video was watched: "cai" one packet, "all" the range-end one. */
    fun reportTask(type: String, data: String) =
        apiCall<TopReward>("picReportTask", mapOf("type" to type, "data" to data)) { result, _ -> topRewardBean.value = result }

    /**
     * Defaults apply to any argument left out. An empty result has id 0, blank texts, no
     * characters, a kdcAdRate of 5 and a red-packet range of 1 to 2.
     */
    class QuestionResult(
        val isFinish: Int = 0,
        val redNum: Int = 0,
        val allRealGold: String = "0",
        val xRealGold: String = "0",
        val exp: Int? = null,
        val kdcAdRate: Int = 5,
        val withdrawalLimit: String? = null,
        val redPacketProgress: Range = Range(),
        val tipNum: Int = 0,
        val tipNumAdd: Int = 0,
        val removeInterferenceNum: Int = 0,
        val removeInterferenceNumAdd: Int = 0,
        val qestion: Question = Question()
    ) {
        class Range(val start: Int = 1, val end: Int = 2)

        class Question(val id: Int = 0, val rightStr: String = "", val topic: String = "", val mixedCharacter: List<String> = emptyList())
    }

    /** The reward a report credited: the level and its experience, the money and the red packet. */
    class TopReward(
        val exp: Int = 0,
        val current_level: Int = 0,
        val current_level_exp: Int = 0,
        val next_level_exp: Int = 0,
        val money: String? = null,
        val red: Double = 0.0
    )
}
