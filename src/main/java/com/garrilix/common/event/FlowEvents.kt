/*
 * Two small immutable events, each with a private value read through one getter.
 */
package com.garrilix.common.event

/** The reward video played at [position] has been watched to its end. */
class WatchVideoEvent(private val position: Int) {
    fun getPosition() = position
}

/** Adding the sign-in reminder to the calendar has ended, well or not. */
class SignCalendarRemindEvent(private val success: Boolean) {
    fun isSuccess() = success
}
