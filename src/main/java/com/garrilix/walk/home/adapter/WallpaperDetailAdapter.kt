/*
 * Binds each wallpaper item to a page: the picture through GlideImageLoader, the download label
 * from the item's download flag, and the buttons' visibility from its full-screen flag.
 */
package com.garrilix.walk.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.walk.R
import unnamed.GlideImageLoader

/**
 * The wallpaper pages: the picture, with its download and report buttons, which hide when the
 * pictures fill the screen; taps on the three reach the child click listener.
 */
class WallpaperDetailAdapter :
    BaseQuickAdapter<WallpaperListModel.Result.MyList, BaseViewHolder>(R.layout.item_wallpaper_detail) {

    init {
        // Registered once, so the adapter's child click listener gets taps on the download area,
        // the picture and the report button alike.
        addChildClickViewIds(R.id.llDownload, R.id.ivWallpaperDetail, R.id.ivReport)
    }

    override fun convert(holder: BaseViewHolder, item: WallpaperListModel.Result.MyList) {
        GlideImageLoader.loadPlain(context, item.img, holder.getView<ImageView>(R.id.ivWallpaperDetail))
        holder.setText(R.id.tvDownload, if (item.isDownload) "已下载" else "下载")
        // setGone with true hides the view, so a full-screen item shows only its picture.
        holder.setGone(R.id.llDownload, item.isShowAllScreen)
        holder.setGone(R.id.ivReport, item.isShowAllScreen)
    }
}
