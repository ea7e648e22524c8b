/*
 * Shapes the backend's answers for two nine-cell lotteries, a cash one and a paid one, each with a
 * bean for the round and a class for its cells. A cell's class also carries a draw's result, and
 * each prize cell points to its withdraw rule by money and withdraw_id. isSelected sits outside
 * the constructor and starts false, as the light's local state. ZfbNineLotteryBean keeps its cells
 * in a MutableList, which a page can change in place.
 */
package com.garrilix.common.bean

/**
 * The cash lottery: its nine cells (the centre one starts a draw), the winners' marquee, the draws
 * left, and the draws a video adds ([lingqu_ad_num]) with its ad type (0: none, ask for a chance).
 */
class NineLotteryBean(
    val list: List<LotteryData>? = null,
    val lunbo: List<Lunbo>? = null,
    var cxjdj_num: Int? = null,
    val lingqu_ad_num: Int? = null,
    val lingqu_ad_type: Int? = null
) {
    /**
     * A marquee line; text is null when the JSON leaves the key out.
     */
    class Lunbo(val text: String? = null)
}

/**
 * A cell of the cash lottery, and a draw's result: its prize [type] (1 gold, 2 cash, 3 and 4 a
 * gift), the gold or the cash withdraw it gives, and the text it shows.
 */
class LotteryData(
    val index: Int = 0,
    val type: Int? = null,
    val gold: Int? = null,
    val text: String? = null,
    val tixian_gui_ze: WithdrawInfoData? = null
) {
    /** Whether the draw's light is on this cell. */
    var isSelected = false
}

/** A cash prize's withdraw rule. */
class WithdrawInfoData(val money: String? = null, val withdraw_id: String? = null)

/**
 * The Alipay-paid lottery: its cells, the winners' lines, whether this round is paid
 * ([pay_status] 0: not yet), the button texts and rules, and whether this is the last round.
 */
class ZfbNineLotteryBean(
    val list: MutableList<ZfbLotteryData>? = null,
    val czList: List<String>? = null,
    val pay_status: Int? = null,
    val zf_text: String? = null,
    val btn_jb_text: String? = null,
    val guize_text: String? = null,
    val is_last_one: Boolean? = null
)

/** A cell of the paid lottery, and a draw's result: its cash prize and the text it shows. */
class ZfbLotteryData(val index: Int = 0, val text: String? = null, val tixian_gui_ze: ZfbWithdrawInfoData? = null) {
    /**
     * Same role as LotteryData.isSelected: false until a page moves the light onto this cell.
     */
    var isSelected = false
}

/**
 * The paid lottery's withdraw rule, with the same two string fields as WithdrawInfoData in its own
 * type.
 */
class ZfbWithdrawInfoData(val money: String? = null, val withdraw_id: String? = null)

/** The Alipay order the paid lottery hands to the payment. */
class ZfbPayOrder(private val pay_info: String? = null) {
    /**
     * Gives the order string as it arrived, or null when the answer had none; the field itself
     * stays private.
     */
    fun getPayInfo() = pay_info
}
