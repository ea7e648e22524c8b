package com.garrilix.common.bean.walk

/** WeChat's login [code], for the screen at [position] that asked for it. */
class BindWXEvent(val code: String, val position: String?)

/** An SMS verification started by the screen at [position] has ended. */
class UserVerityEvent(val isSuccess: Boolean, val position: String?)
