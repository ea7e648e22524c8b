package com.garrilix.common.utils

import unnamed.KvStorage
import unnamed.UserSession

/** The user the app serves, and the once-a-user rewards they have had. */
object UserUtils {
    /** The keys that record, by user id, that a once-a-user reward was had. */
    private val limitKeys = mapOf(7 to "KEY_CP_AD_LIFE")

    /** The signed-in user, or else this install's guest. */
    @JvmStatic
    fun getUserId(): String = UserSession.getInstance().userId.ifEmpty { UserSession.getInstance().guestId }

    /** Whether this user has already had the reward of [type]. */
    @JvmStatic
    fun isLimitReached(type: Int): Boolean =
        limitKeys[type]?.let { KvStorage.getString(it, "") == getUserId() } ?: false
}
