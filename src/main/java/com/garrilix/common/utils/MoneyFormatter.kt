package com.garrilix.common.utils

import java.util.Locale

/** Amounts of yuan as the pages show them. */
object MoneyFormatter {
    /** Two decimals, "0.30"; what is not a number is 0. */
    @JvmStatic
    fun formatAmount(amount: String?): String = String.format(Locale.ROOT, "%.2f", amount?.toDoubleOrNull() ?: 0.0)

    /** A price, "¥0.30". */
    @JvmStatic
    fun formatMoney(amount: String?): String = "¥" + formatAmount(amount)
}
