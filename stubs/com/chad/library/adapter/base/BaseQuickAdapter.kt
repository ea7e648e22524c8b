// Stand-in for BaseRecyclerViewAdapterHelper, whose served jar can't sit beside this app's own
// provider.BaseItemProvider: one row layout; each item is bound through convert; clicks on a row
// and on its registered child views reach their listeners.
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()

    /** The context of the list this adapter serves. */
    lateinit var context: android.content.Context
        private set

    private var itemClickListener: OnItemClickListener? = null

    private var childClickListener: OnItemChildClickListener? = null

    private val childClickViewIds = mutableListOf<Int>()

    protected abstract fun convert(holder: VH, item: T)

    /** Shows [list] in place of the current items. */
    fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (list != null) data.addAll(list)
        }
        notifyDataSetChanged()
    }

    /** Called with the adapter, the row and its position when a row is clicked. */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun getItem(position: Int): T = data[position]

    /** Replaces the item at [index] and redraws its row. */
    fun setData(index: Int, item: T) {
        data[index] = item
        notifyItemChanged(index)
    }

    /** The child views, by id, whose clicks reach the child click listener. */
    fun addChildClickViewIds(vararg ids: Int) {
        childClickViewIds += ids.toList()
    }

    /** Called with the adapter, the child and its row's position when a registered child is clicked. */
    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        childClickListener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val holder = createViewHolder(view)
        view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) itemClickListener?.onItemClick(this, it, position)
        }
        for (id in childClickViewIds) {
            view.findViewById<View>(id)?.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) childClickListener?.onItemChildClick(this, it, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, data[position])
    }

    /** Builds the holder class the subclass names as VH, from the row view. */
    @Suppress("UNCHECKED_CAST")
    private fun createViewHolder(view: View): VH {
        var type: Class<*> = javaClass
        while (true) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BaseQuickAdapter::class.java) {
                val holderType = superType.actualTypeArguments[1].let {
                    if (it is ParameterizedType) it.rawType else it
                } as Class<*>
                return holderType.getConstructor(View::class.java).newInstance(view) as VH
            }
            type = type.superclass
        }
    }
}
