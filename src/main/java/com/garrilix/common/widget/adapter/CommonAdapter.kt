/*
 * Keeps a private copy of the rows, inflates the row layout only when no recycled view is offered,
 * and calls onUpdate with a helper on that view for each shown position.
 */
package com.garrilix.common.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/** A list or grid adapter of one row layout; each row is filled by [onUpdate]. */
abstract class CommonAdapter<T>(
    private val context: Context,
    private val layoutId: Int,
    data: List<T>
) : BaseAdapter() {
    /**
     * A copy, so later changes to the caller's list show only through replaceAll.
     */
    private val items = data.toMutableList()

    abstract fun onUpdate(helper: BaseAdapterHelper, item: T, position: Int)

    /** Shows [data] in place of the current items. */
    fun replaceAll(data: List<T>) {
        items.clear()
        items += data
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    /**
     * The position is the id, so ids shift when the items change.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A reused row keeps its old values, so onUpdate must set every view it uses.
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutId, parent, false)
        onUpdate(BaseAdapterHelper(view), items[position], position)
        return view
    }
}

/** A row of a [CommonAdapter], with its views by id. */
class BaseAdapterHelper(private val row: View) {
    fun getView(viewId: Int): View = row.findViewById(viewId)
}
