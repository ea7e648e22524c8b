package com.garrilix.walk.home.model

/**
 * A character of the picture quiz: in a slot, [type] is 0 empty or filled, 1 selected, 2 right,
 * 3 wrong; among the candidates, [isClickable] says it is not in a slot and [isUsed] that it was
 * removed as interference.
 */
data class IdiomCharItem(
    var text: String = "",
    var type: Int = 0,
    var isClickable: Boolean = true,
    var isUsed: Boolean = false
)
