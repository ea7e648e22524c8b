/*
 * One process-wide MutableLiveData that carries the popup request from one page to another.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/** App-wide events the pages hand on: a page closing asks for the home popup. */
object GlobalLiveData {
    val popupEvent = MutableLiveData<Boolean>()
}
