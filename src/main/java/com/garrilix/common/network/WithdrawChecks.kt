/*
 * Sends the withdraw and verification requests through apiCall, each with its path and a map of
 * params, and passes the parsed result to the caller's onResult. The second value that apiCall
 * hands back is ignored everywhere.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean

/**
 * The backend's side of a two-phase withdraw at a path: phase [step] "1" checks it, "2" makes it;
 * and the checks before it: the phone by its one-tap token, and the captcha passed or failed.
 */
object WithdrawChecks {
    /**
     * Inline and reified so the result type reaches apiCall as a real class; onResult is
     * crossinline because it runs inside apiCall's callback.
     */
    inline fun <reified T> withdraw(
        path: String, type: String, money: String, withdrawId: String, payType: String, step: String,
        crossinline onResult: (T?) -> Unit
    ) = apiCall<T>(
        path, mapOf("type" to type, "money" to money, "withdraw_id" to withdrawId, "pay_type" to payType, "step" to step)
    ) { result, _ -> onResult(result) }

    /**
     * Reports true only when a result came back and its result flag is true; a missing result
     * counts as false.
     */
    fun verifyPhone(token: String, operator: String, onResult: (Boolean) -> Unit) = apiCall<YiDunVerifyBean.Result>(
        "verifyPhone", mapOf("token" to token, "operator" to operator)
    ) { result, _ -> onResult(result?.result == true) }

    fun verifyCaptcha(validate: String, captchaId: String, onResult: (YiDunVerifyBean.Result?) -> Unit) =
        apiCall<YiDunVerifyBean.Result>("verifyCaptcha", mapOf("validate" to validate, "captcha_id" to captchaId)) { result, _ ->
            onResult(result)
        }

    fun captchaFailed(onResult: (YiDunVerifyErrorBean.Result?) -> Unit) =
        apiCall<YiDunVerifyErrorBean.Result>("captchaFailed") { result, _ -> onResult(result) }
}
