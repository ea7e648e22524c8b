/*
 * Loads the walk list page by page, maps each JSON row to a bean class chosen by its type field,
 * and hands the page's beans to the view. A reply counts only if no resetState came between its
 * request and its arrival.
 */
package com.garrilix.walk.home.presenter

import com.garrilix.common.bean.walk.HomeBannerInfo
import com.garrilix.common.bean.walk.HomeImageAdTask
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeMeCompany
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.common.bean.walk.HomeMeUserInfo
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.network.apiCall
import com.garrilix.walk.home.view.HomeMeView
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Loads the walk list's pages from the backend and hands their rows to [view], each as the
 * class of its kind; a failed page reaches the view as an error.
 */
class HomeMePresenter {
    var view: HomeMeView? = null

    /** Counts the refreshes, so a page asked for before one is dropped. */
    private var generation = 0

    /**
     * Maps a row's type string to its bean class; a row whose type is missing or not listed is
     * dropped from the page.
     */
    private val kinds = mapOf(
        "user" to HomeMeUserInfo::class.java, "banner" to HomeBannerInfo::class.java,
        "task" to HomeTask.DataBean.ListBean::class.java, "feature" to HomeMeFeatures.DataBean.ListBean::class.java,
        "divider" to HomeMeDivider::class.java, "company" to HomeMeCompany::class.java,
        "image_task" to HomeImageTask::class.java, "image_ad" to HomeImageAdTask::class.java
    )

    /** Forgets the pages still on their way, so a refresh starts afresh. */
    fun resetState() {
        generation++
    }

    fun loadPage(page: Int) {
        val asked = generation
        apiCall<Array<JsonObject>>("homeMePage", mapOf("page" to page.toString())) { rows, msg ->
            if (asked != generation) return@apiCall
            if (rows == null) {
                // A null message shows as an empty error.
                view?.showError(msg.orEmpty())
            } else {
                val gson = Gson()
                view?.showItems(rows.mapNotNull { row -> kinds[row.get("type")?.asString]?.let { gson.fromJson(row, it) } })
            }
        }
    }
}
