/*
 * Implemented by a page so that its failed load can be started again.
 */
package com.garrilix.common.network

/** A page whose failed load its default page can start again. */
interface Retryable {
    fun retry()
}
