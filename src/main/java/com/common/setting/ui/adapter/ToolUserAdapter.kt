/*
 * Binds each About entry into a tool_item_user row. It shows a red dot when a notice is present
 * and loads the icon in grey through GlideImageLoader, hiding the icon when img is blank. It
 * clears tv_more, then fills it for the cache and deregistration titles, and hides the divider on
 * the last row.
 */
package com.common.setting.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.setting.R
import com.garrilix.common.bean.ToolWalkUserModel
import com.garrilix.common.utils.CacheSizeUtils
import unnamed.GlideImageLoader

class ToolUserAdapter:BaseQuickAdapter<ToolWalkUserModel.Result.About, BaseViewHolder>(R.layout.tool_item_user)
{
    override fun convert(holder: BaseViewHolder, item: ToolWalkUserModel.Result.About)
    {
        // A null, empty or whitespace-only notice hides the dot.
        holder.setVisible(R.id.stv_red_dot, !item.notice.isNullOrBlank())
        holder.setText(R.id.tvUserTitle, item.text)
        holder.setGone(R.id.ivUserSetting,item.img.isBlank())
        GlideImageLoader.loadGray(context,item.img,holder.getView<ImageView>(R.id.ivUserSetting))
        // A recycled row starts without the other rows' text and colour.
        holder.setText(R.id.tv_more, "")
        holder.setTextColor(R.id.tv_more, ContextCompat.getColor(context, R.color.text_minor))
        // This needs an exact title match, unlike the substring test in ToolSettingAdapter.
        if (item.text=="清除缓存") {
            holder.setText(R.id.tv_more, CacheSizeUtils.getCacheSize(holder.itemView.context) + "MB")
        }
        // This check runs after the cache check, so for a title matching both, the warning text
        // and red colour win.
        if (item.text.contains("注销")){
            holder.setText(R.id.tv_more,"注销后无法恢复")
            holder.setTextColor(R.id.tv_more, ContextCompat.getColor(context, R.color.red))
        }
        // For example, with 3 items the row at layoutPosition 2 hides its divider.
        if (holder.layoutPosition == (holder.bindingAdapter?.itemCount ?: 0) - 1) {
            holder.setVisible(R.id.view_line, false)
        } else {
            holder.setVisible(R.id.view_line, true)
        }
    }
}
