/*
 * Reads versionName from the app's own PackageInfo, giving empty text when the manifest has none.
 */
package com.garrilix.common.utils

import android.app.Activity

/**
 * The app's own version, as its manifest states it.
 */
object VersionUtils {
    fun getVersionName(activity: Activity): String =
        activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
}
