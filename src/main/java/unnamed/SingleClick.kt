package unnamed

/** Marks a click handler that is to run once for a quick double tap, where clicks are woven. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick
