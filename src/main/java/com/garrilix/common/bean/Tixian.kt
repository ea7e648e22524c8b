/*
 * Holds payment-binding flags, captcha and phone verification settings, an amount and a withdraw
 * id, each mapped to its snake_case JSON key through @SerializedName.
 */
package com.garrilix.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, which yields a no-arg constructor, so an absent pay_type stays 2.
 */
@Keep
data class Tixian(
    @SerializedName("bind_wx")
    var bindWx: Boolean? = null,
    @SerializedName("bind_zfb")
    var bindZfb: Boolean? = null,
    @SerializedName("captcha_id")
    var captchaId: String? = null,
    @SerializedName("is_verify_captcha")
    var isVerifyCaptcha: Boolean? = null,
    @SerializedName("is_verify_phone")
    var isVerifyPhone: Boolean? = null,
    @SerializedName("money")
    var money: Double? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("verify_mode")
    var verifyMode: String? = null,
    @SerializedName("withdraw_id")
    var withdrawId: Int? = null,
    @SerializedName("pay_type")
    var pay_type: Int? = 2,
)
