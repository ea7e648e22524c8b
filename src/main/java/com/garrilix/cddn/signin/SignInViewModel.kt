/*
 * Backs the sign-in withdraw screen. Each method starts one request and writes the answer to a
 * private MutableLiveData, which callers see only through its read-only getter. The phone, captcha
 * and two-phase withdraw calls go through WithdrawChecks; the RTA check goes through apiCall.
 */
package com.garrilix.cddn.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.NewSignInResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.network.WithdrawChecks
import com.garrilix.common.network.apiCall

/** The sign-in withdraw over the backend: the RTA check, the phone and captcha checks, and the two phases. */
class SignInViewModel {
    private val signInResult = MutableLiveData<NewSignInResultBean?>()
    private val phoneVerifyResult = MutableLiveData<Boolean>()
    private val yiDunVerifyResult = MutableLiveData<YiDunVerifyBean.Result?>()
    private val yiDunVerifyError = MutableLiveData<YiDunVerifyErrorBean.Result?>()
    private val rtaResult = MutableLiveData<Boolean>()

    /**
     * Returning the fields typed as LiveData keeps all writes inside this class.
     */
    fun signInResult(): LiveData<NewSignInResultBean?> = signInResult
    fun phoneVerifyResult(): LiveData<Boolean> = phoneVerifyResult
    fun yiDunVerifyResult(): LiveData<YiDunVerifyBean.Result?> = yiDunVerifyResult
    fun yiDunVerifyError(): LiveData<YiDunVerifyErrorBean.Result?> = yiDunVerifyError
    /**
     * rtaResult is false both when the backend says no and when the call fails, because a null hit
     * does not equal true.
     */
    fun rtaResult(): LiveData<Boolean> = rtaResult

    /** Whether the user is one the RTA offer is for. */
    fun requestRta() = apiCall<Boolean>("rta") { hit, _ -> rtaResult.value = hit == true }

    fun verifyPhone(token: String, operator: String) = WithdrawChecks.verifyPhone(token, operator) { phoneVerifyResult.value = it }

    /**
     * A null captcha answer is posted as null here, not turned into a failed Result.
     */
    fun verifyCaptcha(validate: String, captchaId: String) = WithdrawChecks.verifyCaptcha(validate, captchaId) { yiDunVerifyResult.value = it }

    fun captchaVerifyFailed() = WithdrawChecks.captchaFailed { yiDunVerifyError.value = it }

    /** The day's withdraw, phase [step]; a refusal gives null. */
    fun signInWithdraw(type: String, money: String, withdrawId: String, payType: String, step: String) =
        WithdrawChecks.withdraw<NewSignInResultBean>("signInWithdraw", type, money, withdrawId, payType, step) { signInResult.value = it }
}
