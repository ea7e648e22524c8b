package com.garrilix.common.bean.walk

/** WeChat's login [code], for the screen at [position] that asked for it. */
class BindWXEvent(val code: String, val position: String?)
