/*
 * A global holder read by pages across modules. It keeps the Application and its context, which
 * are filled once at start-up, along with the popup width, analytics names, the ad and membership
 * switches, and a flag for leaving to another app. refreshUserInfo is the one call with side
 * effects: it stores the gold and posts GoldUpdateEvent.
 */
package com.garrilix.common.app

import android.app.Application
import android.content.Context
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeMeUserInfo
import com.garrilix.common.network.apiCall
import org.greenrobot.eventbus.EventBus
import unnamed.KvStorage

/**
 * The application and its context, set by the Application before any page reads them, and the
 * app-wide settings the pages share.
 */
object AppConstants {
    /**
     * Lets Java code reach the object as AppConstants.instance.
     */
    @JvmField
    val instance = this

    /**
     * Both fields are lateinit, so reading either one before the Application sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mApp: Application

    lateinit var appContext: Context

    /** The width of the centre popups, in dp. */
    @JvmField
    var popupSize = 300

    /** The analytics page and category the challenge pages report under. */
    const val EVENT_PAGE_ANSWER = "page_answer"

    const val EVENT_CATEGORY = "answer"

    const val PAGE_ID = "page_walk"

    const val TRACK_PAGE = "page_pic_guess"

    const val ZFB_LOTTERY_PAGE = "page_zfb_lottery"

    /** The user's membership; none is bought in this app, so ads show. */
    @JvmField
    val appTracker = Membership()

    /** The server's switch for the result-page ads; they are on. */
    @JvmField
    val adSwitch = AdSwitch()

    /** Set while the user is sent to another app (an account binding, a captcha). */
    var externalJump = false
        /**
         * Writes go through setExternalJump; other code can only read the property.
         */
        private set

    fun setExternalJump(jump: Boolean) {
        externalJump = jump
    }

    /** The kind of the next ad shown (0: an interstitial). */
    var adType = 0
        private set

    fun setAdType(type: Int) {
        adType = type
    }

    /** Asks the backend for the user's gold, keeps it in KEY_USER_GOLD and tells the pages. */
    fun refreshUserInfo() = apiCall<HomeMeUserInfo.DataBean>("userInfo") { user, _ ->
        user?.gold?.let {
            // This runs only when both user and gold are non-null, so a failed call neither
            // overwrites the stored gold nor posts the event.
            KvStorage.putString("KEY_USER_GOLD", it)
            EventBus.getDefault().post(GoldUpdateEvent())
        }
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
