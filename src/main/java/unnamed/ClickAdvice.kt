/*
 * Around-advice for woven clicks that simply proceeds into the advised body and returns its result
 * unchanged, handed out as one shared instance.
 */
package unnamed

import org.aspectj.lang.ProceedingJoinPoint

/*
 * The woven click advice: a click listener's body runs as the closure of its join point, through
 * the click aspect.
 */

/** The click aspect: each advised click goes on into its body. */
class AdviceRuntime private constructor() {
    /**
     * An exception thrown by the listener body passes straight through to the caller.
     */
    fun aroundClick(joinPoint: ProceedingJoinPoint): Any? = joinPoint.proceed()

    companion object {
        private val runtime = AdviceRuntime()

        @JvmStatic
        fun getInstance() = runtime
    }
}
