/*
 * Result shapes for the withdraw steps and the red-envelope rain. Amounts arrive as strings, or as
 * a Double for the rain, and are null when the JSON leaves them out.
 */
package com.garrilix.common.bean

/** The backend's answer to a withdraw phase: the amount it is for. */
class NWithdrawResultBean(val money: String? = null, val pay_type: String? = null)

class RandomTxResultBean(val money: String? = null)

class NewSignInResultBean(val money: String? = null)

/** The red-envelope rain's round, as the result popups are handed it. */
class OldRedFallInfoBean

/** The red envelopes caught in a round: their amount. */
class RedFallPackageBean(val red: Double? = null)
