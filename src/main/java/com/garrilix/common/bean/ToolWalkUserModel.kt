/*
 * Describes a Gson response made of a code, a msg and a result holding three lists of About
 * entries plus image, URL and name strings. Every parameter has a default, so Kotlin generates a
 * no-argument constructor and a key absent from the JSON keeps its default.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class ToolWalkUserModel(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("msg") var msg: String = "",
    @SerializedName("result") var result: Result = Result()
) {

    /**
     * The JSON keys aboutList_two, aboutList_setting, user_img, zx_url and sdk_url are mapped to
     * camelCase properties.
     */
    data class Result(
        @SerializedName("aboutList") var aboutList: List<About> = listOf(),
        @SerializedName("aboutList_two") var aboutListTwo: List<About> = listOf(),
        @SerializedName("aboutList_setting") var aboutListSetting: List<About> = listOf(),
        @SerializedName("user_img") var userImg: String = "",
        @SerializedName("zx_url") var zxUrl: String = "",
        @SerializedName("sdk_url") var sdkUrl: String = "",
        @SerializedName("name") var name: String = "",
    ) {
        /**
         * id has no SerializedName, so Gson matches it by field name; notice is the only nullable
         * field.
         */
        data class About(
            var id: Int = 0,
            @SerializedName("icon") var icon: String = "",
            @SerializedName("img") var img: String = "",
            @SerializedName("notice") var notice: String? = null,
            @SerializedName("text") var text: String = "",
            @SerializedName("url") var url: String = "",
            @SerializedName("cache") var cache: String = "",
            @SerializedName("isEnd") var isEnd: Boolean = false
        )
    }
}
