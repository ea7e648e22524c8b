/*
 * Backs a withdraw screen with four public LiveData fields, each written by one call. submit runs
 * one phase of the withdraw through WithdrawChecks.withdraw against "nWithdraw". The other three
 * calls forward the phone and captcha checks, and only their outcomes are held here.
 */
package com.garrilix.cddn.withdraw

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.NWithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.network.WithdrawChecks

/** A withdraw over the backend: its two phases and the phone and captcha checks. */
class NWithdrawViewModel {
    val withdrawResult = MutableLiveData<NWithdrawResultBean?>()
    val phoneVerify = MutableLiveData<Boolean>()
    val yiDunVerify = MutableLiveData<YiDunVerifyBean.Result?>()
    val yiDunError = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    /** Phase [step] of the withdraw; a refusal gives null. */
    fun submit(type: String, money: String, withdrawId: String, payType: String, step: String) =
        WithdrawChecks.withdraw<NWithdrawResultBean>("nWithdraw", type, money, withdrawId, payType, step) { withdrawResult.value = it }

    fun submitYiDunAuth(token: String, operator: String) = WithdrawChecks.verifyPhone(token, operator) { phoneVerify.value = it }

    /**
     * A null captcha answer is posted as null, not turned into a failed Result.
     */
    fun verifyCaptcha(validate: String, captchaId: String) = WithdrawChecks.verifyCaptcha(validate, captchaId) { yiDunVerify.value = it }

    fun onCaptchaFailed() = WithdrawChecks.captchaFailed { yiDunError.value = it }
}
