/*
 * Null or unparsable gold gives "0", 9999 stays "9999", and 25000 becomes "2.50万", always with a
 * dot because of Locale.ROOT.
 */
package com.garrilix.walk.utils

import java.util.Locale

/** Gold as the user row shows it: as it is below ten thousand, in 万 from there. */
object SignRmbFormatter {
    @JvmStatic
    fun formatGold(gold: String?): String {
        val amount = gold?.toLongOrNull() ?: return "0"
        return if (amount < 10_000) amount.toString() else String.format(Locale.ROOT, "%.2f万", amount / 10_000.0)
    }
}
