/*
 * Shapes the challenge pages' answers. Most types are an empty outer class that only scopes a
 * nested Result, so JSON must be read into the nested class, such as AnswerHomeBean.Result; read
 * into the outer class, it keeps nothing. AnswerBackBean scopes Outres instead, and BottomADParam
 * has no defaults, so every one of its values is required.
 */
package com.garrilix.common.bean.qcjb

/*
 * The challenge (千元闯关) pages' data as the backend sends it. Every property has a default, so
 * Gson keeps it for a key the JSON leaves out; those the pages change locally are var.
 */

/** The challenge home: the user's status (1 not signed up, 2 in the challenge, 3 and 4 done). */
class AnswerHomeBean {
    /**
     * Every field is nullable, so a check such as bmCgStatus == 2 is false on null, and a missing
     * status matches none of the listed states.
     */
    class Result(
        var bmCgStatus: Int? = null,
        var bind_phone: Boolean? = null,
        val bm_count: Int? = null,
        val cgadopt: Int? = null,
        val withdrawalLimit: String? = null,
        val ctivity_rules_link: String? = null,
        val is_task_tip: Boolean? = null,
        val live: Live? = null,
        val cgingInfo: CgingInfo? = null,
        val drawRule: DrawRule? = null
    ) {
        /** Lives; next_live_time is the seconds until the next one, -1 when full. */
        class Live(
            val lives: Int? = null,
            val next_live_time: Int? = null,
            val video_day_num: Int? = null,
            val video_num: Int? = null,
            val free_power_num: Int? = null,
            val free_power_num_admin: String? = null
        )

        /** The running challenge: seconds left and levels passed. */
        class CgingInfo(val remainingTime: Int? = null, val sjjsb_time: Int? = null, val cgNum: Int? = null)

        /**
         * money and routine_money arrive as strings and num as a count; any of them may be null.
         */
        class DrawRule(val money: String? = null, val num: Int? = null, val routine_money: String? = null)
    }
}

class AnswerSignInBean {
    /**
     * daily_gold lists the week with one entry a day; is_today marks the current one, and
     * is_signed is an Int, not a Boolean.
     */
    class Result(val signed_finish: Boolean? = null, val daily_gold: List<Daily_gold>? = null) {
        class Daily_gold(val day: Int? = null, val gold: String? = null, val is_today: Boolean? = null, val is_signed: Int? = null)
    }
}

class SignInResultBean {
    /**
     * The gold a sign-in gave, as a string.
     */
    class Result(val gold: String? = null)
}

/** The result of a finished challenge: 2 failed, 5 passed with [money] to withdraw. */
class AnswerQYResultBean {
    class Result(val bm_cg_status: Int? = null, val money: String? = null, val cg_num: Int? = null)
}

class AnswerQYJoinBean {
    /**
     * cg_status is a String, unlike the Int bmCgStatus of the home, so it compares as text: "2"
     * and 2 are not equal.
     */
    class Result(val cg_status: String? = null)
}

class AnswerRollingBean {
    /**
     * Each Broadcast holds one line of the rolling text, in the order the list gives.
     */
    class Result(val broadcastList: List<Broadcast>? = null) {
        class Broadcast(val text: String? = null)
    }
}

class AlipayAuthBean {
    /**
     * auth_str is carried as the backend built it; nothing here reads into it.
     */
    class Result(val auth_str: String? = null)
}

class TakeLivesBean {
    /**
     * The lives after taking them; null when the key is missing.
     */
    class Result(val lives: Int? = null)
}

class AnswerRankBean {
    /**
     * Ranks come in the order the list gives; nothing here sorts them.
     */
    class Result(val rankList: List<Rank>? = null) {
        class Rank(val nickname: String? = null, val cg_num: Int? = null)
    }
}

class GameTaskBean {
    /**
     * status is var, so claiming a task can move its row from 1 to 2 without reloading the list.
     */
    class Result(val taskList: List<TaskItemBean>? = null) {
        /** A task of the list: status 0 to do, 1 to claim, 2 claimed; [red] its reward in yuan. */
        class TaskItemBean(var status: Int = 0, val type: Int = 0, val id: Int = 0, val title: String? = null, val red: String? = null)
    }
}

/** Where a banner ad shows: in a popup or a page, for which module, under which id. */
class BottomADParam(val isDialog: Boolean, val module_type: String, val did: String)

/** The wallet: its money, the bound accounts, the challenge state, and the withdraw rules. */
class AnswerWithdrawBean {
    /**
     * bind_wx, bind_zfb and bmCgStatus are var, so binding an account or signing up can update the
     * wallet in place; money stays a string.
     */
    class Result(
        val money: String? = null,
        var bind_wx: Boolean? = null,
        var bind_zfb: Boolean? = null,
        var bmCgStatus: Int? = null,
        val lives: Int? = null,
        val video_day_num: Int? = null,
        val day_video_get_life_value: Int? = null,
        val free_power_num_admin: String? = null,
        val ctivity_rules_link: String? = null,
        val level_withdraw: LevelWithdraw? = null
    ) {
        /**
         * The level withdraw section: its title, its description and its rules as listed.
         */
        class LevelWithdraw(val title: String? = null, val desc: String? = null, val rule_list: List<Rule_list>? = null)

        /**
         * A withdraw rule: withdraw_status 1 asks to play on, 2 can withdraw, 3 is done; the
         * server may ask for a reward video, a phone check and a captcha first.
         */
        class Rule_list(
            val money: String? = null,
            val withdraw_id: Int? = null,
            val withdraw_status: Int? = null,
            var jlsp_num: Int? = null,
            var is_verify_phone: Int? = null,
            var is_verify_captcha: Boolean? = null,
            val captcha_id: String? = null,
            val verify_mode: String? = null,
            val describe: String? = null,
            val cg_num: Int? = null,
            val need_num: Int? = null
        )
    }
}

class WithdrawResultBean {
    /**
     * The same two string fields as NWithdrawResultBean, money and pay_type, scoped under Result.
     */
    class Result(val money: String? = null, val pay_type: String? = null)
}

class YiDunVerifyBean {
    /**
     * result is a nullable Boolean, so result == true is false both for false and for a missing
     * key.
     */
    class Result(val result: Boolean? = null)
}

/** The popup shown when leaving the questions: its kind [p] and its texts. */
class AnswerBackBean {
    /**
     * tip_obj defaults to an empty TipObj, so when the key is missing the object is still there
     * and only its texts are null; p then reads 0.
     */
    class Outres(val p: Int = 0, val tip_obj: TipObj = TipObj()) {
        class TipObj(val title_msg: String? = null, val title_msg_sub: String? = null)
    }
}
