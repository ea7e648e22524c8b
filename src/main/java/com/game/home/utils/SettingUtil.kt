/*
 * Actions behind the settings rows, each taking the current Activity: clearing the cache folders,
 * opening the account-deletion page, and a confirm dialog for revoking the privacy agreement.
 */
package com.game.home.utils

import android.app.Activity
import android.widget.TextView
import com.common.setting.ui.dialog.WithdrawPrivacyDialog
import com.common.setting.ui.fragment.ToolLogOutFragment
import com.garrilix.common.app.AppManager
import com.garrilix.common.utils.CacheSizeUtils
import com.garrilix.common.utils.FileUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import unnamed.KvStorage

/**
 * What the settings rows do.
 */
object SettingUtil {

    /** Empties the app's caches and shows their new size in [sizeView]. */
    fun clearCache(activity: Activity, sizeView: TextView) {
        // externalCacheDir can be null when external storage is unavailable, hence listOfNotNull.
        // Only each folder's contents are deleted, and a null from listFiles skips that folder.
        listOfNotNull(activity.cacheDir, activity.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { FileUtils.deleteFile(it) }
        }
        // The size is read after the deletion, so the text shows what is left.
        sizeView.text = CacheSizeUtils.getCacheSize(activity) + "MB"
    }

    /** Opens the account-deletion page. */
    fun logOutAccount(activity: Activity) {
        BaseReplaceFragmentActivity.startFragment(ToolLogOutFragment(), activity)
    }

    /**
     * Asks whether to revoke the privacy agreement; revoking forgets the app's local data and
     * starts it afresh.
     */
    fun revokePrivacyAgreement(activity: Activity) {
        XPopup.Builder(activity).asCustom(WithdrawPrivacyDialog(activity) { revoke ->
            if (revoke) {
                // KvStorage is cleared before AppManager's onLogOut runs; a false answer from the
                // dialog changes nothing.
                KvStorage.clear()
                AppManager.getInstance().onLogOut()
            }
        }).show()
    }
}
