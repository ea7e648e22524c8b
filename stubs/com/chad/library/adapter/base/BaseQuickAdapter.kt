// Stand-in for BaseRecyclerViewAdapterHelper: the served jar lacks members this app calls
// (ἦ, ᇼ, ᱟ, ᘊ, the u199a listener, BaseDataBindingHolder.binding). One row layout; each item is bound
// through convert; clicks on a row and on its registered child views reach their listeners.
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType
import unnamed.u199a

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()

    /** The context of the list this adapter serves. */
    lateinit var context: android.content.Context
        private set

    private var itemClickListener: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null

    private var childClickListener: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null

    private val childClickViewIds = mutableListOf<Int>()

    protected abstract fun convert(holder: VH, item: T)

    /** Shows [list] in place of the current items. */
    fun ἦ(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (list != null) data.addAll(list)
        }
        notifyDataSetChanged()
    }

    /** The items shown. */
    fun ᇼ(): MutableList<T> = data

    /** Called with the adapter, the row and its position when a row is clicked. */
    fun ᱟ(listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
        itemClickListener = listener
    }

    fun setList(list: Collection<T>?) = ἦ(list)

    fun setOnItemClickListener(listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) = ᱟ(listener)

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

    fun setOnItemChildClickListener(listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
        childClickListener = listener
    }

    /** Called with the adapter, the child and its row's position when a registered child is clicked. */
    fun ᘊ(listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) = setOnItemChildClickListener(listener)

    fun setOnItemChildClickListener(listener: u199a) {
        childClickListener = listener::ᮎ
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val holder = createViewHolder(view)
        view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) itemClickListener?.invoke(this, it, position)
        }
        for (id in childClickViewIds) {
            view.findViewById<View>(id)?.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) childClickListener?.invoke(this, it, position)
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
