package com.garrilix.common.event

/** The reward video of the task at [position] has rewarded the user. */
class UserWalletWithdrawEvent(val position: Int)
