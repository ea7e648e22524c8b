package unnamed

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The app's config as the backend gives it; a value it lacks keeps its default.
 */
data class AppConfigBean(
    @SerializedName("wx_smallest_money") var wx_smallest_money: String = "0.1"
)

/** Where the app's config is kept, as JSON. */
const val KEY_APP_CONFIG = "KEY_APP_CONFIG"

/**
 * The stored config, read at each use so that a newly stored one applies at once.
 */
val mAppConfigBean: AppConfigBean
    get() = Gson().fromJson(KvStorage.getString(KEY_APP_CONFIG, "{}"), AppConfigBean::class.java)
