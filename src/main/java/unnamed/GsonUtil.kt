/*
 * Shares one Gson instance; any parse failure, including a type mismatch, comes back as null
 * instead of being thrown.
 */
package unnamed

import com.google.gson.Gson

/** JSON through one Gson: any object out, a class's object back, null for "null" or bad JSON. */
object GsonUtil {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(json: String, type: Class<T>): T? = runCatching { gson.fromJson(json, type) }.getOrNull()
}
