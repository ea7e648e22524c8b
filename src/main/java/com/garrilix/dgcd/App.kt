/*
 * Sets up process-wide state as the process starts: the app goes into AppConstants and
 * setAppContext, registers with AppManager and the app view model, then MMKV opens and HttpManager
 * takes its base URL.
 */
package com.garrilix.dgcd

import android.app.Application
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppManager
import com.garrilix.common.app.initAppViewModel
import com.tencent.mmkv.MMKV
import com.zzxy.httplibrary.HttpManager
import me.hgj.jetpackmvvm.base.setAppContext
import unnamed.KvStorage

/**
 * The application: hands its context to the code that reads it from the start, and opens the
 * storage and the backend client.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppConstants.mApp = this
        AppConstants.appContext = this
        setAppContext(this)
        AppManager.getInstance().register(this)
        initAppViewModel(this)
        MMKV.initialize(this)
        // The base URL comes from the base_url string resource.
        HttpManager.getInstance().setBaseUrl(getString(R.string.base_url))
    }

    /**
     * The first start's time, read by the mine page, and the install time the charging calendar
     * falls back to; each is written once, and again by the first start after storage is wiped.
     */
    fun recordFirstStart() {
        // One timestamp for both, so when both are unset they get the same value.
        val now = System.currentTimeMillis()
        // A stored 0 is read as not yet written.
        if (KvStorage.getLong(KEY_FIRST_START_TIME) == 0L) KvStorage.putLong(KEY_FIRST_START_TIME, now)
        if (KvStorage.getLong(KEY_APP_INSTALLED_TIME) == 0L) KvStorage.putLong(KEY_APP_INSTALLED_TIME, now)
    }

    private companion object {
        const val KEY_FIRST_START_TIME = "KEY_FIRST_START_TIME"
        const val KEY_APP_INSTALLED_TIME = "key_app_installed_time"
    }
}
