package com.garrilix.common.event

/** An ad of [type] at position [code] has closed, so the flow that showed it goes on. */
class ContinueEvent(val type: Int, val code: Int)
