/*
 * Holds two lists of ToolWalkUserModel.Result.About entries, plus a user image and name.
 */
package com.garrilix.common.bean

import com.garrilix.common.bean.ToolWalkUserModel.Result.About as AboutItem

data class ToolMineInfoResult(
    val aboutList: List<AboutItem>,
    val aboutList_two: List<AboutItem>,
    val user_img: String,
    val user_name: String
)
