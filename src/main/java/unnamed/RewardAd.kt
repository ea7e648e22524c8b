/*
 * Collects what a reward video needs, through RewardVideoTask or RewardAdRequestBuilder, and turns
 * the reward into either the supplied callback or an EventBus post. RewardAdListener copies the id
 * and the callback when it is constructed. Later setter calls on the task or builder therefore do
 * not reach a listener that already exists. Subclasses only change which event is posted:
 * UserWalletWithdrawEvent by default, TaskDoneEvent, or ContinueEvent.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.TaskDoneEvent
import com.garrilix.common.event.UserWalletWithdrawEvent
import org.greenrobot.eventbus.EventBus

/** A reward video for a task: the ad position to play, and who hears of the reward. */
class RewardVideoTask(val activity: Activity, private val adPosition: Int) {
    internal var taskId = 0
    internal var onReward: (() -> Unit)? = null

    fun setTaskInfo(taskId: Int, extra: String, did: String): RewardVideoTask {
        this.taskId = taskId
        return this
    }

    /** Told of the reward; without one, the reward is posted as a UserWalletWithdrawEvent. */
    fun setCallback(callback: (() -> Unit)?): RewardVideoTask {
        onReward = callback
        return this
    }

    fun getAdPosition(): Int = adPosition
}

/** The same for a reward video requested by position and event. */
class RewardAdRequestBuilder(val activity: Activity, private val adPosition: Int) {
    internal var event = 0
    internal var onReward: (() -> Unit)? = null

    fun setParams(event: Int, extra: String, did: String): RewardAdRequestBuilder {
        this.event = event
        return this
    }

    fun setListener(listener: (() -> Unit)?): RewardAdRequestBuilder {
        onReward = listener
        return this
    }

    /** The ad position to play. */
    fun build(): Int = adPosition
}

/** Hears a reward video out: its reward goes to the task's callback, or out as an event. */
open class RewardAdListener private constructor(protected val taskId: Int, private val onReward: (() -> Unit)?) {
    /**
     * The values are read here, so setTaskInfo and setCallback have to be called before the
     * listener is built.
     */
    constructor(task: RewardVideoTask) : this(task.taskId, task.onReward)

    /**
     * For a builder, its event number fills the taskId slot, and so it becomes the id in the
     * posted event.
     */
    constructor(builder: RewardAdRequestBuilder) : this(builder.event, builder.onReward)

    fun onRewarded() {
        // When a callback is set, it runs and nothing is posted, because invoke returns Unit
        // rather than null. Only without a callback does the event go to the default bus.
        onReward?.invoke() ?: EventBus.getDefault().post(event())
    }

    /** The event a reward without a callback is posted as. */
    protected open fun event(): Any = UserWalletWithdrawEvent(taskId)

    fun onClosed() {}
}

/** The same for the pages that hear of rewards as a TaskDoneEvent. */
class RewardAdCallback(builder: RewardAdRequestBuilder) : RewardAdListener(builder) {
    override fun event(): Any = TaskDoneEvent(taskId)
}

/** The same for an interstitial: its close lets the flow go on, as a ContinueEvent. */
class InterAdCallback(private val builder: RewardAdRequestBuilder) : RewardAdListener(builder) {
    /**
     * The builder itself is kept, so its ad position and event are read when the reward arrives
     * rather than when the callback is built.
     */
    override fun event(): Any = ContinueEvent(builder.build(), builder.event)
}
