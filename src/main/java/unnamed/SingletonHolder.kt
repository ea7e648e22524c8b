/*
 * Builds one instance lazily with double-checked locking; creator runs again only if it returned
 * null.
 */
package unnamed

/** Holds the one instance of a class, made by [creator] at the first getInstance(). */
open class SingletonHolder<T>(private val creator: () -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(): T = instance ?: synchronized(this) { instance ?: creator().also { instance = it } }
}
