// Stand-ins for the analytics services the app reports to, which are not here: each event and
// page is written to the log instead.
package unnamed

import android.util.Log

class Analytics private constructor() {
    fun onEvent(category: String, event: String) {
        Log.d("Analytics", "$category: $event")
    }

    fun onPageStart(context: Any?, page: String) {
        Log.d("Analytics", "page start: $page")
    }

    fun onPageEnd(context: Any?, page: String) {
        Log.d("Analytics", "page end: $page")
    }

    companion object {
        private val analytics = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = analytics
    }
}

class Tracker private constructor() {
    fun track(tracker: Any, event: String) {
        Log.d("Tracker", event)
    }

    companion object {
        private val tracker = Tracker()

        @JvmStatic
        fun getInstance(): Tracker = tracker
    }
}

class StatisticsManager private constructor() {
    fun onEvent(category: String, event: String) {
        Log.d("Statistics", "$category: $event")
    }

    companion object {
        private val manager = StatisticsManager()

        @JvmStatic
        fun instance(): StatisticsManager = manager

        @JvmStatic
        fun getInstance(): StatisticsManager = manager
    }
}

class EventTracker private constructor() {
    fun onEvent(context: Any, event: String) {
        Log.d("EventTracker", event)
    }

    companion object {
        private val tracker = EventTracker()

        @JvmStatic
        fun getInstance(): EventTracker = tracker
    }
}

class TrackHelper private constructor() {
    fun track(page: String, event: String) {
        Log.d("TrackHelper", "$page: $event")
    }

    companion object {
        private val helper = TrackHelper()

        @JvmStatic
        fun getInstance(): TrackHelper = helper
    }
}
