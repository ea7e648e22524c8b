/*
 * Compile-time Int constants running from 1001 to 1014 one apart, so no two are equal; a new id
 * needs a value not yet taken to keep it that way.
 */
package com.garrilix.common.event

/** The ids the ad rewards and verifications are told apart by. */
object EventId {
    const val USER_WALLET = 1001
    const val USER_WALLET_REWARD = 1002
    const val NEXT_AD = 1003
    const val REVIVE_AD = 1004
    const val ITEM_CLICK = 1005
    const val DOUBLE_REWARD_AD = 1006
    const val TIP_VIDEO = 1007
    const val REMOVE_VIDEO = 1008
    const val RED_PACKET_CLICK = 1009
    const val RED_PACKET_DIALOG = 1010
    const val POSITION_SIGN_IN_VIDEO = 1011
    const val POSITION_SIGN_IN_AUTH = 1012
    const val USER_VERIFY = 1013
    const val BIND_WX = 1014
}
