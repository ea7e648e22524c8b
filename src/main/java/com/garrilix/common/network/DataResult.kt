/*
 * Holds a load's status with optional data and message; success makes a SUCCESS result whose
 * message is null.
 */
package com.garrilix.common.network

/**
 * A page's load as its default page and its content read it: the status and, on success, the
 * data; [message] says why a load failed.
 */
class DataResult<T>(val status: Status, val data: T? = null, val message: String? = null) {
    companion object {
        @JvmStatic
        fun <T> success(data: T): DataResult<T> = DataResult(Status.SUCCESS, data)
    }
}
