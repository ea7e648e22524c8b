/*
 * Wraps a status code, a message and a ToolMineInfoResult payload.
 */
package com.garrilix.common.bean

data class ToolMineInfo(
    val code: Int,
    val msg: String,
    val result: ToolMineInfoResult
)
