/*
 * Shows each string of the given list as the tvTips text of one item_tips row; the list passed in
 * becomes the adapter's data.
 */
package com.garrilix.cdbjz.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.dgcd.R

class TipsAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tips, list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTips, item)
    }
}
