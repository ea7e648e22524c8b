/*
 * Puts each item's gap before it, so n items get n-1 gaps and only the two edge items differ.
 */
package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] between the items of a linear list, along its orientation; with [includeEdge],
 * [edgeSpacing] also goes before the first item and after the last.
 */
class LinearSpacingItemDecoration(
    private val spacing: Int,
    private val edgeSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With spacing 8, edgeSpacing 16 and includeEdge, 3 items get 16 before item 0, 8 before
        // items 1 and 2, and 16 after item 2.
        val before = if (position == 0) (if (includeEdge) edgeSpacing else 0) else spacing
        val after = if (includeEdge && position == state.itemCount - 1) edgeSpacing else 0
        // A null layout manager, or one that is not a LinearLayoutManager, takes the vertical
        // branch.
        if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }
}
