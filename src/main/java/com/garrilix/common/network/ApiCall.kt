/*
 * Runs the request through QdRequest and turns its untyped result into T by a Gson round trip:
 * toJsonTree writes the result as a JSON tree, and fromJson reads that back as T, which reified
 * makes available at runtime.
 */
package com.garrilix.common.network

import com.google.gson.Gson
import unnamed.QdRequest

/**
 * Posts [params] to the backend's endpoint [name]; [onResult] gets the result read as [T], or
 * null and the message when the request fails.
 */
inline fun <reified T> apiCall(
    name: String,
    params: Map<String, String> = emptyMap(),
    crossinline onResult: (T?, String?) -> Unit
) {
    QdRequest().request(name, params, object : QdRequest.RequestCallback<Any?> {
        override fun onSuccess(result: Any?, status: Int, msg: String?) {
            val gson = Gson()
            // A null result reaches onResult as a null T.
            onResult(gson.fromJson(gson.toJsonTree(result), T::class.java), msg)
        }

        override fun onFailed(fromServer: Boolean, status: Int, msg: String?) {
            onResult(null, msg)
        }
    })
}
