/*
 * Shared types for the floating reward: a mutable, app-wide count of the news a reward needs, and
 * the callback interfaces that its bubble, popup and hosts implement.
 */
package unnamed

/** The floating reward's settings from the backend: the news a reward needs. */
object RedPacketConfig {
    /**
     * Starts at 0 until something assigns it. The value is held only in memory.
     */
    var red_need_news_num = 0
}

/** Told when the floating reward's circle has filled. */
interface DpRewardCallback {
    fun onTaskReady()
}

/** The floating reward's host: a filled bubble was tapped, or its reward was taken. */
interface RewardListener {
    fun onClaim()
    fun onComplete()
}

/** The reward popup's choices. */
interface DialogClickListener {
    fun onNormalReward()
    fun onDoubleReward()
    fun onDismiss()
}

/** The walk list's host: the user row asks for the settings. */
interface HomeMeCallback {
    fun openSettings()
}
