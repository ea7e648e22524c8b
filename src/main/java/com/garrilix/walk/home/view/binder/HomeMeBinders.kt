/*
 * Each binder draws one row kind of the walk list for a multitype adapter. RowBinder inflates the
 * layout without attaching it and wraps it in a plain holder, and each subclass fills the row in
 * bind. Picture rows share ImageRowBinder, which takes how to get the image and, optionally, what
 * a tap does. Every bind sets its click listener afresh, so a recycled row never keeps an earlier
 * item's action.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeBannerInfo
import com.garrilix.common.bean.walk.HomeImageAdTask
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeMeCompany
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.common.bean.walk.HomeMeUserInfo
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import com.garrilix.walk.utils.JumpHelper
import me.drakeet.multitype.ItemViewBinder
import unnamed.GlideImageLoader
import unnamed.HomeMeCallback
import unnamed.StatisticsManager

/*
 * The walk list's rows, one binder a kind.
 */

/** A row of [layout], bound by [bind]. */
abstract class RowBinder<T : Any>(private val layout: Int) : ItemViewBinder<T, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) = bind(holder.itemView, item)

    abstract fun bind(row: View, item: T)
}

/** The user with their gold, as HomeMeView has formatted it; the settings text asks the host for the settings. */
class UserInfoBinder(private val callback: HomeMeCallback) : RowBinder<HomeMeUserInfo>(R.layout.item_home_me_user) {
    override fun bind(row: View, item: HomeMeUserInfo) {
        row.findViewById<TextView>(R.id.tv_nickname).text = item.data?.nickname
        // A null gold shows as 0 in the formatted text.
        row.findViewById<TextView>(R.id.tv_gold).text = row.context.getString(R.string.walk_gold, item.data?.gold ?: "0")
        row.findViewById<View>(R.id.tv_settings).setOnClickListener { callback.openSettings() }
    }
}

/** A task: its tap, counted under [eventId], opens its page. */
class TaskBinder(private val eventId: Int, private val from: Int) : RowBinder<HomeTask.DataBean.ListBean>(R.layout.item_home_me_task) {
    override fun bind(row: View, item: HomeTask.DataBean.ListBean) {
        row.findViewById<TextView>(R.id.tv_title).text = item.title
        row.findViewById<TextView>(R.id.tv_desc).text = item.desc
        row.findViewById<TextView>(R.id.tv_button).text = item.button
        row.setOnClickListener {
            // The event id goes as a string together with the title, which is empty when the item
            // has none.
            StatisticsManager.instance().onEvent(eventId.toString(), item.title.orEmpty())
            // The cast gives null when the row's context is not a FragmentActivity; from equal to
            // 1 passes true as the last argument.
            JumpHelper().jumpTo(item.id, row.context as? FragmentActivity, null, from == 1)
        }
    }
}

/** A feature row: a web page of the app. */
class FeatureBinder : RowBinder<HomeMeFeatures.DataBean.ListBean>(R.layout.item_home_me_text) {
    override fun bind(row: View, item: HomeMeFeatures.DataBean.ListBean) {
        (row as TextView).text = item.text
        // Because the row is cast to TextView, the layout's root must be one; a missing URL or
        // text is passed as empty.
        row.setOnClickListener { WebViewActivity.start(row.context as? FragmentActivity, item.url.orEmpty(), item.text.orEmpty(), true) }
    }
}

class CompanyBinder : RowBinder<HomeMeCompany>(R.layout.item_home_me_text) {
    /**
     * Joins the name and beian lines that are present, so a null beian leaves just the name with
     * no blank line.
     */
    override fun bind(row: View, item: HomeMeCompany) {
        (row as TextView).text = listOfNotNull(item.name, item.beian).joinToString("\n")
    }
}

class DividerBinder : RowBinder<HomeMeDivider>(R.layout.item_home_me_divider) {
    override fun bind(row: View, item: HomeMeDivider) {}
}

/** A picture row: a banner, a task shown as a picture (its tap opens the task) or an ad slot. */
open class ImageRowBinder<T : Any>(private val image: (T) -> String?, private val onTap: ((View, T) -> Unit)?) :
    RowBinder<T>(R.layout.item_home_me_image) {
    override fun bind(row: View, item: T) {
        GlideImageLoader.loadPlain(row.context, image(item).orEmpty(), row as ImageView)
        // With no tap the listener is set to null, which clears one left from the row's earlier
        // item.
        row.setOnClickListener(onTap?.let { tap -> View.OnClickListener { tap(it, item) } })
    }
}

/**
 * Opens the banner's URL with an empty text.
 */
class BannerBinder : ImageRowBinder<HomeBannerInfo>({ it.image }, { row, banner ->
    WebViewActivity.start(row.context as? FragmentActivity, banner.url.orEmpty(), "", true)
})

class ImageTaskBinder : ImageRowBinder<HomeImageTask>({ it.image }, { row, task ->
    JumpHelper().jumpTo(task.id, row.context as? FragmentActivity, null, true)
})

/**
 * Shows the ad slot's picture, with no tap.
 */
class ImageAdTaskBinder : ImageRowBinder<HomeImageAdTask>({ it.image }, null)
