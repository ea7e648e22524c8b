/*
 * Holds the app's config as JSON in KvStorage. mAppConfigBean parses a fresh copy on every read,
 * so changes to a returned copy are lost unless stored. Only setting isRta_is_tx writes the whole
 * config back.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The app's config as the backend gives it; a value it lacks keeps its default.
 */
data class AppConfigBean(
    @SerializedName("wx_smallest_money") var wx_smallest_money: String = "0.1",
    /**
     * The sign-in's ad step (1 a reward video, 2 a full-screen ad, 3 an interstitial, 0 none), and
     * when closing the cash lottery asks for the home popup (1 once, 2 each time).
     */
    @SerializedName("ad_cddn_list") var ad_cddn_list: AdCddnList? = null,
    /** Whether the sign-in asks the backend if the user is one the RTA offer is for. */
    @SerializedName("zfb_rta_switch") var isZfb_rta_switch: Boolean = false,
    @SerializedName("rta_money") var rta_money: Float? = null
) {
    /** Set once the user has had the RTA withdraw; setting it stores the config. */
    @SerializedName("rta_is_tx")
    var isRta_is_tx: Boolean = false
        set(value) {
            // Serialises this whole instance, so every other field it holds is stored along with
            // the flag. Gson fills the field directly when parsing, so reading does not store
            // again.
            field = value
            KvStorage.putString(KEY_APP_CONFIG, Gson().toJson(this))
        }

    /**
     * A missing key leaves its field null.
     */
    class AdCddnList(
        @SerializedName("cddn_ad_qdlxjtc") var cddn_ad_qdlxjtc: Int? = null,
        @SerializedName("cddn_ad_ccxjdjymfhcdy") var cddn_ad_ccxjdjymfhcdy: Int? = null
    )
}

/** Where the app's config is kept, as JSON. */
const val KEY_APP_CONFIG = "KEY_APP_CONFIG"

/**
 * The stored config, read at each use so that a newly stored one applies at once.
 */
val mAppConfigBean: AppConfigBean
    get() = Gson().fromJson(KvStorage.getString(KEY_APP_CONFIG, "{}"), AppConfigBean::class.java)
