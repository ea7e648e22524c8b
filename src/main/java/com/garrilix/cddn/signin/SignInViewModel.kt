package com.garrilix.cddn.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.NewSignInResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.network.apiCall

/** The sign-in withdraw over the backend: the RTA check, the phone and captcha checks, and the two phases. */
class SignInViewModel {
    private val signInResult = MutableLiveData<NewSignInResultBean?>()
    private val phoneVerifyResult = MutableLiveData<Boolean>()
    private val yiDunVerifyResult = MutableLiveData<YiDunVerifyBean.Result?>()
    private val yiDunVerifyError = MutableLiveData<YiDunVerifyErrorBean.Result?>()
    private val rtaResult = MutableLiveData<Boolean>()

    fun signInResult(): LiveData<NewSignInResultBean?> = signInResult
    fun phoneVerifyResult(): LiveData<Boolean> = phoneVerifyResult
    fun yiDunVerifyResult(): LiveData<YiDunVerifyBean.Result?> = yiDunVerifyResult
    fun yiDunVerifyError(): LiveData<YiDunVerifyErrorBean.Result?> = yiDunVerifyError
    fun rtaResult(): LiveData<Boolean> = rtaResult

    /** Whether the user is one the RTA offer is for. */
    fun requestRta() = apiCall<Boolean>("rta") { hit, _ -> rtaResult.value = hit == true }

    fun verifyPhone(token: String, operator: String) = apiCall<YiDunVerifyBean.Result>(
        "verifyPhone", mapOf("token" to token, "operator" to operator)
    ) { result, _ -> phoneVerifyResult.value = result?.result == true }

    fun verifyCaptcha(validate: String, captchaId: String) = apiCall<YiDunVerifyBean.Result>(
        "verifyCaptcha", mapOf("validate" to validate, "captcha_id" to captchaId)
    ) { result, _ -> yiDunVerifyResult.value = result }

    fun captchaVerifyFailed() =
        apiCall<YiDunVerifyErrorBean.Result>("captchaFailed") { result, _ -> yiDunVerifyError.value = result }

    /** Phase [step] "1" checks the day's withdraw, "2" makes it; a refusal gives null. */
    fun signInWithdraw(type: String, money: String, withdrawId: String, payType: String, step: String) =
        apiCall<NewSignInResultBean>(
            "signInWithdraw",
            mapOf("type" to type, "money" to money, "withdraw_id" to withdrawId, "pay_type" to payType, "step" to step)
        ) { result, _ -> signInResult.value = result }
}
