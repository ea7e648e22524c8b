/*
 * A mutable holder filled field by field: taskId and did start empty, and position and type start
 * at 0.
 */
package com.garrilix.common.bean

/** A reward video to ask for: its ad [type], and the [position] its reward is reported under. */
class RewardVideoParam {
    var position = 0
    var type = 0
    var taskId = ""
    var did = ""
}
