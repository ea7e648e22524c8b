/*
 * Defines the base for a per-view-type item provider: a subclass supplies the layout id and the
 * two-argument convert, and the default onCreateViewHolder inflates that layout into a
 * BaseViewHolder through ViewInflater. The attach, detach, recycle, click and payload hooks do
 * nothing unless overridden. The click and long-click view id lists are created lazily on first
 * read.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.LazyThreadSafetyMode
import unnamed.ViewInflater

abstract class BaseItemProvider<T> {
    /**
     * Reading this before something assigns it throws UninitializedPropertyAccessException;
     * nothing in this class sets it.
     */
    lateinit var context: Context
    /**
     * LazyThreadSafetyMode.NONE skips locking, so a first read from two threads at once could
     * build two separate lists.
     */
    private val clickViewIds: Lazy<ArrayList<Int>> =
        lazy(mode = LazyThreadSafetyMode.NONE) { ArrayList() }
    private val longClickViewIds: Lazy<ArrayList<Int>> =
        lazy(mode = LazyThreadSafetyMode.NONE) { ArrayList() }

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(ViewInflater.inflate(parent, getLayoutId()))
    }

    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * The default body does nothing and does not fall back to the two-argument convert.
     */
    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any?>) {}

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}
    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}
    open fun onViewRecycled(viewHolder: BaseViewHolder, position: Int) {}

    open fun onClick(helper: BaseViewHolder, view: View, item: T, position: Int) {}
    open fun onLongClick(helper: BaseViewHolder, view: View, item: T, position: Int) {}

    /**
     * Both child handlers return false unless a subclass overrides them.
     */
    open fun onChildClick(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean {
        return false
    }

    open fun onChildLongClick(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean {
        return false
    }

    /**
     * Each call returns the same mutable list instance, so ids a caller adds stay for the
     * provider's lifetime.
     */
    fun getClickViewIds() = getClickViewIdsLazy()

    private fun getClickViewIdsLazy() = clickViewIds.value

    fun getLongClickViewIds() = getLongClickViewIdsLazy()

    private fun getLongClickViewIdsLazy() = longClickViewIds.value
}
