/*
 * Passing the parent with attachToRoot set to false gives the row the parent's layout params
 * without adding it, which list adapters expect.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates a row layout for a list, laid out by its parent but not attached to it.
 */
object ViewInflater {
    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}
