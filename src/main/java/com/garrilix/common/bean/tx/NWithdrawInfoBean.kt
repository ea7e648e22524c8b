package com.garrilix.common.bean.tx

/**
 * A withdraw to make: its rule and amount, the channel ([pay_type] 2 is Alipay), whether each
 * account is bound, and the checks it asks for.
 */
class NWithdrawInfoBean(
    val type: String? = null,
    val money: String? = null,
    val withdraw_id: String? = null,
    val pay_type: Int? = null,
    var bind_zfb: Boolean? = null,
    var bind_wx: Boolean? = null,
    var is_verify_phone: Boolean? = null,
    var is_verify_captcha: Boolean? = null,
    val captcha_id: String? = null,
    val verify_mode: String? = null
)

/** The WeChat account the backend bound. */
class WechatBean(val bind_wx: Boolean? = null)
