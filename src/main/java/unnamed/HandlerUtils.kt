/*
 * Posts PostTask callbacks to the main looper after a delay, through one handler created once and
 * shared.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** A task posted to run later on the main thread. */
interface PostTask {
    fun run()
}

/** Runs tasks on the main thread after a delay. */
object HandlerUtils {
    private val handler = Handler(Looper.getMainLooper())

    fun postDelayed(task: PostTask, delayMillis: Long) {
        // A delay of zero or less still queues the task behind pending messages; it never runs
        // inline.
        handler.postDelayed({ task.run() }, delayMillis)
    }
}
