/*
 * Row types nest their payload in DataBean and ListBean classes that follow the JSON's nesting.
 * HomeMeDivider, GoldUpdateEvent and TabConfigEvent carry no fields and mean something by their
 * type alone. SynWeChatEvent's flag defaults to true, and DpRewardData's number and flag default
 * to 0 and false.
 */
package com.garrilix.common.bean.walk

import java.io.Serializable

/*
 * The walk list's rows as the backend pages them, one class a kind, and the events around it.
 * Every property has a default, so Gson keeps it for a key the JSON leaves out.
 */

/** The user's row: who they are and their gold. */
class HomeMeUserInfo(val data: DataBean? = null) {
    /**
     * gold is var and a String, so the row can take a new value in place when the gold changes.
     */
    class DataBean(val nickname: String? = null, val avatar: String? = null, var gold: String? = null)
}

class HomeBannerInfo(val image: String? = null, val url: String? = null)

/** A task row: [id] says which page it opens. */
class HomeTask {
    class DataBean {
        class ListBean(val id: Int = 0, val title: String? = null, val desc: String? = null, val button: String? = null)
    }
}

/** A feature row: a page of the app's own, or a web page at [url]. */
class HomeMeFeatures {
    class DataBean {
        /**
         * Serializable, so a feature entry can travel as an Intent or Bundle extra; isFirst is var
         * and starts false.
         */
        class ListBean(val text: String? = null, val url: String? = null, var isFirst: Boolean = false) : Serializable
    }
}

class HomeMeDivider

class HomeMeCompany(val name: String? = null, val beian: String? = null)

/** A task shown as a picture. */
class HomeImageTask(val id: Int = 0, val image: String? = null)

/** An ad slot in the list, with its picture. */
class HomeImageAdTask(val image: String? = null)

/** The user's gold has changed; it is in KEY_USER_GOLD. */
class GoldUpdateEvent

/** The user's WeChat account was synchronised, so the list should reload. */
class SynWeChatEvent(val isSynWeChat: Boolean = true)

/** The tabs' config should be asked for again. */
class TabConfigEvent

/** The floating reward: the gold and money it gives, and the news needed to fill it. */
class DpRewardData(val gold: String? = null, val redAmount: String? = null, val redNeedNewsNum: Int = 0, val isFinish: Boolean = false)
