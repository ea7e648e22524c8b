/*
 * Backs a var property by delegation: each set replaces the stored WeakReference, and each get
 * returns whatever it still holds.
 */
package com.garrilix.common.reference

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/** A property that holds its value weakly: it reads null once the value is collected. */
class KWeakReference<T> {
    private var reference: WeakReference<T>? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Assigning null drops the reference, so reads return null.
        reference = value?.let { WeakReference(it) }
    }
}
