/*
 * isEnabled answers false for every key; instance exposes the object to Java as a static field.
 */
package com.garrilix.common.utils

/** The server's feature switches; the backend here turns none on. */
object SwitchConfig {
    @JvmField
    val instance = this

    fun isEnabled(key: String): Boolean = false
}
