package com.garrilix.common.app

import android.app.Application
import android.content.Context

/**
 * The application and its context, set by the Application before any page reads them.
 */
object AppConstants {
    lateinit var mApp: Application

    lateinit var appContext: Context

    /** The width of the centre popups, in dp. */
    @JvmField
    var popupSize = 300
}
