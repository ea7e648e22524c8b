package com.garrilix.common.app

import android.app.Application
import android.content.Context

/**
 * The application and its context, set by the Application before any page reads them, and the
 * app-wide settings the pages share.
 */
object AppConstants {
    lateinit var mApp: Application

    lateinit var appContext: Context

    /** The width of the centre popups, in dp. */
    @JvmField
    var popupSize = 300

    /** The analytics page and category the challenge pages report under. */
    const val EVENT_PAGE_ANSWER = "page_answer"

    const val EVENT_CATEGORY = "answer"

    /** The user's membership; none is bought in this app, so ads show. */
    @JvmField
    val appTracker = Membership()

    /** The server's switch for the result-page ads; they are on. */
    @JvmField
    val adSwitch = AdSwitch()

    /** Set while the user is sent to another app (an account binding, a captcha). */
    var externalJump = false
        private set

    fun setExternalJump(jump: Boolean) {
        externalJump = jump
    }

    /** Debug builds let the captcha log; this is a release build. */
    @JvmStatic
    fun isDebug(): Boolean = false

    class Membership {
        fun isVip(): Boolean = false
    }

    class AdSwitch {
        fun isAdClosed(): Boolean = false
    }
}
