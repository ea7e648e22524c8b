package com.garrilix.dgcd

import android.app.Application
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.initAppViewModel
import me.hgj.jetpackmvvm.base.setAppContext

/**
 * The application: hands its context to the code that reads it from the start.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppConstants.mApp = this
        AppConstants.appContext = this
        setAppContext(this)
        initAppViewModel(this)
    }
}
