/*
 * Sets the layout manager, the adapter and nested scrolling, which stays on unless false is
 * passed, and returns the same list so calls can chain.
 */
package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the list its layout manager and adapter in one call, and whether it scrolls with the
 * page around it.
 */
fun RecyclerView.setupRecycler(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    nestedScrolling: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    isNestedScrollingEnabled = nestedScrolling
    return this
}
