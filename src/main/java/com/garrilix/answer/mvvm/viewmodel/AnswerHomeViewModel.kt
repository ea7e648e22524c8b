/*
 * Holds one LiveData per challenge-home request, and each method writes its answer into its own
 * field. Two fields wrap the answer in DataResult so an error can carry the backend message, and
 * the task list can also report an empty state. taskType keeps the last tab asked for so that late
 * answers can be thrown away. An Alipay withdraw takes two steps: withdraw("2") fetches the
 * authorisation, then aliAuthDone sends its code.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYJoinBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRankBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.network.DataResult
import com.garrilix.common.network.Status
import com.garrilix.common.network.apiCall
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The challenge home and its popups, over the backend: the user's challenge state, sign-in,
 * sign-up, lives, tasks, ranking and the withdraw of a passed challenge. Each call posts its
 * result, or null when it fails, to the LiveData the pages observe.
 */
class AnswerHomeViewModel : BaseViewModel() {
    val homePageResult = MutableLiveData<DataResult<AnswerHomeBean.Result>>()
    /**
     * Holds the cg_status string from sign-up, or null when the call fails.
     */
    val cgStatusResult = MutableLiveData<String?>()
    val signInInfo = MutableLiveData<AnswerSignInBean.Result?>()
    val signInResult = MutableLiveData<SignInResultBean.Result?>()
    val rollingResult = MutableLiveData<AnswerRollingBean.Result?>()
    val qyResult = MutableLiveData<AnswerQYResultBean.Result?>()
    val alipayAuthResult = MutableLiveData<AlipayAuthBean.Result?>()
    val takeLivesResult = MutableLiveData<TakeLivesBean.Result?>()
    /**
     * Both Boolean results are true exactly when the backend returned a body, and false when the
     * call failed.
     */
    val withdrawResult = MutableLiveData<Boolean>()
    val bindPhoneResult = MutableLiveData<Boolean>()
    val rankResult = MutableLiveData<AnswerRankBean.Result?>()
    val taskListResult = MutableLiveData<DataResult<GameTaskBean.Result>>()
    val redeemResult = MutableLiveData<GameTaskBean.Result.TaskItemBean?>()

    /** Each task tab's last list, by its type. */
    val taskListMap = mutableMapOf<Int?, List<GameTaskBean.Result.TaskItemBean>?>()

    /**
     * A null result becomes Status.ERROR carrying msg, so the page can show the backend's reason.
     */
    fun answerHomePage() = apiCall<AnswerHomeBean.Result>("answerHomePage") { result, msg ->
        homePageResult.value = if (result != null) DataResult.success(result) else DataResult(Status.ERROR, message = msg)
    }

    /** The result of the user's last challenge, which shows when it has ended. */
    fun answerBmDone() = apiCall<AnswerQYResultBean.Result>("answerBmDone") { result, _ -> qyResult.value = result }

    /** Signs the user up for a new challenge; "1" says it has started. */
    fun answerQYResultCheckRequest() = apiCall<AnswerQYJoinBean.Result>("answerQYJoin") { result, _ ->
        cgStatusResult.value = result?.cg_status
    }

    fun requestSignInInfo() = apiCall<AnswerSignInBean.Result>("answerSignInInfo") { result, _ -> signInInfo.value = result }

    fun signIn() = apiCall<SignInResultBean.Result>("answerSignIn") { result, _ -> signInResult.value = result }

    fun onGetHomeRollingResult() = apiCall<AnswerRollingBean.Result>("answerRolling") { result, _ -> rollingResult.value = result }

    fun takeLives() = apiCall<TakeLivesBean.Result>("answerTakeLives") { result, _ -> takeLivesResult.value = result }

    fun loadRank() = apiCall<AnswerRankBean.Result>("answerRank") { result, _ -> rankResult.value = result }

    /** The task tab asked for last. */
    private var taskType: String? = null

    /**
     * The tab [type]'s tasks; they are dropped when another tab was asked for, or a list was
     * shown, since the ask, so that a list only ever shows under its own tab.
     */
    fun loadTasks(type: String) {
        // Recorded before the call, so a later loadTasks for another type makes this answer stale.
        taskType = type
        // A snapshot of what is shown now. Comparing it by identity on return tells whether any
        // list was posted in between.
        val shown = taskListResult.value
        apiCall<GameTaskBean.Result>("answerTasks", mapOf("type" to type)) { result, msg ->
            if (type != taskType || taskListResult.value !== shown) return@apiCall
            taskListResult.value = when {
                // A failed call becomes ERROR with the backend message. A body whose taskList is
                // null or empty becomes EMPTY rather than a success with no items.
                result == null -> DataResult(Status.ERROR, message = msg)
                result.taskList.isNullOrEmpty() -> DataResult(Status.EMPTY)
                else -> DataResult.success(result)
            }
        }
    }

    fun redeemTask(id: String) = apiCall<GameTaskBean.Result.TaskItemBean>("answerRedeemTask", mapOf("id" to id)) { result, _ ->
        redeemResult.value = result
    }

    /** Binds the phone the SMS [code] was sent to. */
    fun bindPhone(phone: String, code: String) =
        apiCall<Any>("answerBindPhone", mapOf("phone" to phone, "code" to code)) { result, _ -> bindPhoneResult.value = result != null }

    /** Withdraws the passed challenge's money to WeChat ("1"), or asks Alipay's authorisation first ("2"). */
    fun withdraw(payType: String) {
        // Only "2" goes through authorisation. Its result lands in alipayAuthResult, and no
        // withdraw is made until aliAuthDone sends the code.
        if (payType == "2") {
            apiCall<AlipayAuthBean.Result>("answerAlipayAuth") { result, _ -> alipayAuthResult.value = result }
        } else {
            // Any other code, such as "1", withdraws at once with pay_type set to that code.
            apiCall<Any>("answerWithdraw", mapOf("pay_type" to payType)) { result, _ -> withdrawResult.value = result != null }
        }
    }

    /** Alipay authorised the user with [code]: the withdraw goes there. */
    fun aliAuthDone(code: String) =
        apiCall<Any>("answerWithdraw", mapOf("pay_type" to "2", "auth_code" to code)) { result, _ -> withdrawResult.value = result != null }
}
