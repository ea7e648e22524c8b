package com.garrilix.cddn.withdraw

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.NWithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.network.apiCall

/** A withdraw over the backend: its two phases and the phone and captcha checks. */
class NWithdrawViewModel {
    val withdrawResult = MutableLiveData<NWithdrawResultBean?>()
    val phoneVerify = MutableLiveData<Boolean>()
    val yiDunVerify = MutableLiveData<YiDunVerifyBean.Result?>()
    val yiDunError = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    /** Phase [step] "1" checks the withdraw, "2" makes it; a refusal gives null. */
    fun submit(type: String, money: String, withdrawId: String, payType: String, step: String) =
        apiCall<NWithdrawResultBean>(
            "nWithdraw",
            mapOf("type" to type, "money" to money, "withdraw_id" to withdrawId, "pay_type" to payType, "step" to step)
        ) { result, _ -> withdrawResult.value = result }

    fun submitYiDunAuth(token: String, operator: String) = apiCall<YiDunVerifyBean.Result>(
        "verifyPhone", mapOf("token" to token, "operator" to operator)
    ) { result, _ -> phoneVerify.value = result?.result == true }

    fun verifyCaptcha(validate: String, captchaId: String) = apiCall<YiDunVerifyBean.Result>(
        "verifyCaptcha", mapOf("validate" to validate, "captcha_id" to captchaId)
    ) { result, _ -> yiDunVerify.value = result }

    fun onCaptchaFailed() = apiCall<YiDunVerifyErrorBean.Result>("captchaFailed") { result, _ -> yiDunError.value = result }
}
