package com.garrilix.common.event

/** The reward video asked for under [type] has been watched; [data] goes with its report. */
class TaskDoneEvent(val type: Int, val data: String? = null)
