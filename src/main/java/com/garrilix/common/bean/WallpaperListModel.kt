/*
 * Describes a Gson wallpaper-list response: an envelope with a result holding a count, a URL and a
 * list of items. Every class implements Serializable, so a whole instance can go through Java
 * serialization.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WallpaperListModel(
        @SerializedName("code")
        var code: Int = 0,
        @SerializedName("msg")
        var msg: String = "",
        @SerializedName("result")
        var result: Result = Result()
) : Serializable {

    data class Result(
            @SerializedName("count")
            var count: Int = 0,
            @SerializedName("url")
            var reportUrl: String = "",
            @SerializedName("list")
            var list: List<MyList> = listOf(),
    ) : Serializable {

        /**
         * id is a String defaulting to "0"; the two flags without SerializedName are matched by
         * field name and otherwise stay false.
         */
        data class MyList(
                @SerializedName("id")
                var id: String = "0",
                @SerializedName("img")
                var img: String = "",
                var isDownload: Boolean = false,
                var isShowAllScreen: Boolean = false
        ) : Serializable
    }

}
