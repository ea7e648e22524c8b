package com.garrilix.walk.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RandomTxResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.network.apiCall

/** The random withdraw over the backend: its two phases and the phone and captcha checks. */
class HomeRandomTxViewModel {
    private val randomTxResult = MutableLiveData<RandomTxResultBean?>()
    private val phoneVerifyResult = MutableLiveData<Boolean>()
    private val captchaVerifyResult = MutableLiveData<YiDunVerifyBean.Result?>()
    private val captchaVerifyError = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    fun getRandomTxResult(): LiveData<RandomTxResultBean?> = randomTxResult
    fun getPhoneVerifyResult(): LiveData<Boolean> = phoneVerifyResult
    fun getCaptchaVerifyResult(): LiveData<YiDunVerifyBean.Result?> = captchaVerifyResult
    fun getCaptchaVerifyError(): LiveData<YiDunVerifyErrorBean.Result?> = captchaVerifyError

    /** Phase [step] "1" checks the withdraw, "2" makes it; a refusal gives null. */
    fun requestRandomWithdraw(type: String, money: String, withdrawId: String, payType: String, step: String) =
        apiCall<RandomTxResultBean>(
            "randomWithdraw",
            mapOf("type" to type, "money" to money, "withdraw_id" to withdrawId, "pay_type" to payType, "step" to step)
        ) { result, _ -> randomTxResult.value = result }

    fun verifyPhone(token: String, operator: String) = apiCall<YiDunVerifyBean.Result>(
        "verifyPhone", mapOf("token" to token, "operator" to operator)
    ) { result, _ -> phoneVerifyResult.value = result?.result == true }

    fun verifyCaptcha(validate: String, captchaId: String) = apiCall<YiDunVerifyBean.Result>(
        "verifyCaptcha", mapOf("validate" to validate, "captcha_id" to captchaId)
    ) { result, _ -> captchaVerifyResult.value = result }

    fun onCaptchaVerifyFailed() =
        apiCall<YiDunVerifyErrorBean.Result>("captchaFailed") { result, _ -> captchaVerifyError.value = result }
}
