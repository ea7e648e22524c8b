/*
 * Event classes and one constant holder. BindWXEvent's position may be null, while GoldCloseEvent
 * needs all three values when it is built.
 */
package com.garrilix.common.bean.walk

/** WeChat's login [code], for the screen at [position] that asked for it. */
class BindWXEvent(val code: String, val position: String?)

/** A page that gave gold closes: the popup [title] it came from, whether any was taken, and how much. */
class GoldCloseEvent(val title: String, val received: Boolean, val gold: Int)

/** Where a gold popup was opened from. */
object RefreshHomeEvent {
    const val POSITION_NINE_LOTTERY = 1
}
