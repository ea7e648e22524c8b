/*
 * Sends three kinds of red-rain requests through QdRequest and relays each outcome to an
 * AuthCallback. The private send helper asks a wanted predicate before forwarding either result.
 * Only AuthRequester uses that predicate: it numbers each request and drops any answer that is not
 * for the latest one.
 */
package unnamed

/** Hears a red-rain service call out: its result and code, or why it failed. */
interface AuthCallback<T> {
    fun onResult(data: T, code: Int)
    fun onError(message: String, code: Int)
}

/** Calls the red-rain service at [path]; the answer goes to the callback while [wanted] says so. */
private fun AuthCallback<Any>.send(path: String, params: Map<String, String>, wanted: () -> Boolean = { true }) =
    QdRequest().request(path, params, object : QdRequest.RequestCallback<Any?> {
        override fun onSuccess(result: Any?, status: Int, msg: String?) {
            // A null result is passed on as Unit, so onResult never receives null.
            if (wanted()) onResult(result ?: Unit, status)
        }

        override fun onFailed(fromServer: Boolean, status: Int, msg: String?) {
            // A missing message is passed on as an empty string.
            if (wanted()) onError(msg.orEmpty(), status)
        }
    })

/** Reports a red-rain event of the device to the service. */
class EventReporter(private val callback: AuthCallback<Any>) {
    fun report(appId: String, timestamp: String, nonce: String, oaid: String, content: String, deviceId: String) = callback.send(
        "redRainReport", mapOf(
            "app_id" to appId, "timestamp" to timestamp, "nonce" to nonce, "oaid" to oaid, "content" to content, "device_id" to deviceId
        )
    )
}

/** Logs a red-rain event with the service. */
class EventLogger(private val callback: AuthCallback<Any>) {
    fun log(appId: String, nonce: String, content: String) =
        callback.send("redRainLog", mapOf("app_id" to appId, "nonce" to nonce, "content" to content))
}

/** Asks the service to let a red-rain round go on; a cancelled request's answer is dropped. */
class AuthRequester(private val callback: AuthCallback<Any>) {
    private var current = 0

    fun request(nonce: String, content: String) {
        // Example: two requests get the numbers 1 and 2. When the first one answers, current is
        // already 2, so its answer is dropped.
        val request = ++current
        callback.send("redRainAuth", mapOf("nonce" to nonce, "content" to content)) { request == current }
    }

    fun cancel() {
        // Raising the counter makes every request still outstanding fail the check, whether it
        // ends in success or failure.
        current++
    }
}
