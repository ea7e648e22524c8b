/*
 * Wraps the WithdrawChecks calls and posts each result to its own LiveData. The getters expose
 * these read-only, so only this class sets them. Observers get the withdraw phases, the phone
 * check, the captcha check and the captcha failure report, each on a separate stream.
 */
package com.garrilix.walk.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RandomTxResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.network.WithdrawChecks

/** The random withdraw over the backend: its two phases and the phone and captcha checks. */
class HomeRandomTxViewModel {
    /**
     * Each stream is set by assigning value inside a WithdrawChecks callback, which LiveData
     * allows only on the main thread.
     */
    private val randomTxResult = MutableLiveData<RandomTxResultBean?>()
    private val phoneVerifyResult = MutableLiveData<Boolean>()
    private val captchaVerifyResult = MutableLiveData<YiDunVerifyBean.Result?>()
    private val captchaVerifyError = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    fun getRandomTxResult(): LiveData<RandomTxResultBean?> = randomTxResult
    fun getPhoneVerifyResult(): LiveData<Boolean> = phoneVerifyResult
    fun getCaptchaVerifyResult(): LiveData<YiDunVerifyBean.Result?> = captchaVerifyResult
    fun getCaptchaVerifyError(): LiveData<YiDunVerifyErrorBean.Result?> = captchaVerifyError

    /** Phase [step] of the withdraw; a refusal gives null. */
    fun requestRandomWithdraw(type: String, money: String, withdrawId: String, payType: String, step: String) =
        WithdrawChecks.withdraw<RandomTxResultBean>("randomWithdraw", type, money, withdrawId, payType, step) { randomTxResult.value = it }

    fun verifyPhone(token: String, operator: String) = WithdrawChecks.verifyPhone(token, operator) { phoneVerifyResult.value = it }

    fun verifyCaptcha(validate: String, captchaId: String) = WithdrawChecks.verifyCaptcha(validate, captchaId) { captchaVerifyResult.value = it }

    /**
     * Whatever captchaFailed hands back lands in captchaVerifyError; a null result is passed on as
     * it is.
     */
    fun onCaptchaVerifyFailed() = WithdrawChecks.captchaFailed { captchaVerifyError.value = it }
}
