/*
 * Shapes the question screen's answers: a level in QuestionIdiomBean, an answer's result, the page
 * state and the grid's red packets. LiveBean is shared by the level, the result and the page
 * state, so lives read the same way in all three. live, remove_red_num and withdrawal_limit are
 * var, so the screen can overwrite them in place after an answer.
 */
package com.garrilix.common.bean.ccy

import com.garrilix.common.bean.UserProfileBean

/*
 * The question screen's data as the backend sends it; Java reads it through the getters.
 */

/** The question to answer, with the user's lives and red packets around it. */
class QuestionIdiomBean(
    val questions: QuestionsBean? = null,
    var live: LiveBean? = null,
    val user_profile: UserProfileBean? = null,
    var remove_red_num: Int = 0,
    var withdrawal_limit: String? = null,
    val ti_li_url: String? = null
)

/** A level's idiom with a gap, and the characters to fill it from. */
class QuestionsBean(val question_num: Int = 0, val id: String? = null, val question: String? = null, val options: List<String>? = null)

/** Lives; next_live_time is the seconds until the next one, -1 when full; video_num a video gives. */
class LiveBean(val lives: Int = 0, val next_live_time: Int = 0, val video_num: Int? = null)

/**
 * isRight defaults to false, so an answer whose JSON lacks the key reads as wrong; user_live and
 * withdraw_rule_msg may be null.
 */
class AnswerResultBean(val user_live: LiveBean? = null, val isRight: Boolean = false, val withdraw_rule_msg: String? = null)

class AnswerPageBean(val remove_red_num: Int = 0, val withdrawalLimit: String? = null, val live: LiveBean? = null)

/** A red packet of the grid: status 1 closed, 0 opened. */
class AnswerRedBean(var status: Int = 0, val index: Int = 0)

class RedPackageBean(val red: String? = null, val balance: String? = null, val red_msg: String? = null, val gold: String? = null)
