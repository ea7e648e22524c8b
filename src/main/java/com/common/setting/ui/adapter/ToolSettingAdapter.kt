/*
 * Binds each About entry into a tool_item_setting row: the title comes from its text, the tv_more
 * text and colour depend on keywords in that title, and the divider is hidden on the last row.
 */
package com.common.setting.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.setting.R
import com.garrilix.common.bean.ToolWalkUserModel
import com.garrilix.common.utils.CacheSizeUtils

class ToolSettingAdapter:BaseQuickAdapter<ToolWalkUserModel.Result.About, BaseViewHolder>(R.layout.tool_item_setting)
{
    override fun convert(holder: BaseViewHolder, item: ToolWalkUserModel.Result.About)
    {
        holder.setText(R.id.tvUserTitle, item.text)
        // Resetting to dark grey first returns a recycled row that showed the red warning to grey.
        holder.setTextColor(R.id.tv_more, Color.parseColor("#2B2B2B"))
        when {
            // when takes the first match, so a title containing both "缓存" and "注销" shows the cache
            // size in grey.
            item.text.contains("缓存") -> {
                holder.setText(R.id.tv_more, CacheSizeUtils.getCacheSize(holder.itemView.context) + "MB")
            }
            item.text.contains("注销") -> {
                holder.setText(R.id.tv_more, "注销后无法恢复")
                holder.setTextColor(R.id.tv_more, Color.parseColor("#FF0000"))
            }
            else -> holder.setText(R.id.tv_more, "")
        }
        // With 5 items, the row at layoutPosition 4 hides its divider; with no bindingAdapter the
        // right side is -1, so the divider stays visible.
        if (holder.layoutPosition == (holder.bindingAdapter?.itemCount ?: 0) - 1) {
            holder.setVisible(R.id.view_line, false)
        } else {
            holder.setVisible(R.id.view_line, true)
        }
    }
    
}
