/*
 * Binds title/value string pairs into item_analysis rows through data binding and hides the
 * divider line on the last row only.
 */
package com.garrilix.cdbjz.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.dgcd.R
import com.garrilix.dgcd.databinding.ItemAnalysisBinding
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class AnalysisDetailAdapter :
    BaseQuickAdapter<Pair<String, String>, BaseDataBindingHolder<ItemAnalysisBinding>>(R.layout.item_analysis) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemAnalysisBinding>,
        item: Pair<String, String>
    ) {
        holder.dataBinding?.let {
            it.tvTitle.text = item.first
            it.tvMore.text = item.second
            // When no adapter is bound, the count falls back to 0 and the target position is -1,
            // so no row matches. invisible keeps the line's space, so the last row keeps the same
            // height as the others.
            if (holder.layoutPosition == (holder.bindingAdapter?.itemCount ?: 0) - 1) {
                it.viewLine.invisible()
            } else {
                it.viewLine.visible()
            }
        }
    }
}
