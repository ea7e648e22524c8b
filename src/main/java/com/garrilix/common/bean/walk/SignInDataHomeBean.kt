package com.garrilix.common.bean.walk

/** The week of sign-in withdraws: whether all are done, each day's, and whether Alipay is bound. */
class SignInDataHomeBean(
    val signed_finish: Boolean? = null,
    val daily_gold: List<DailyGold>? = null,
    var bind_ali: Boolean = false
) {
    /**
     * One day's withdraw: its amount and rule, the checks it asks for, and whether a reward video
     * ([jlsp_num] 1) comes first.
     */
    class DailyGold(
        val day: Int? = null,
        val is_today: Boolean = false,
        var is_signed: Int = 0,
        val money: Float? = null,
        val type: String? = null,
        val withdraw_id: Int? = null,
        var jlsp_num: Int? = null,
        var is_verify_phone: Boolean? = null,
        var is_verify_captcha: Boolean? = null,
        val captcha_id: String? = null,
        val verify_mode: String? = null
    )
}
