package com.garrilix.common.event

/** The ids the ad rewards and verifications are told apart by. */
object EventId {
    const val USER_WALLET = 1001
    const val USER_WALLET_REWARD = 1002
    const val NEXT_AD = 1003
    const val REVIVE_AD = 1004
}
