/*
 * The four states a DataResult reports for a load.
 */
package com.garrilix.common.network

/** Where a load stands. */
enum class Status {
    LOADING, SUCCESS, EMPTY, ERROR
}
