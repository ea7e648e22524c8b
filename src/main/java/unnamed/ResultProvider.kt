package unnamed

/**
 * Extends kotlin.Function, so it fits where a Function<R> is expected. invoke takes no arguments.
 */
fun interface ResultProvider<R> : Function<R> {
    fun invoke(): R
}
