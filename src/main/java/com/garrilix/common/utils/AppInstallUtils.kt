/*
 * Looks the package up in the PackageManager and reads its firstInstallTime, in epoch
 * milliseconds.
 */
package com.garrilix.common.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * What the system knows of an installed package.
 */
object AppInstallUtils {
    /**
     * When the package was first installed, or 0 when the system does not know it.
     */
    fun getInstallTime(context: Context, packageName: String): Long = try {
        context.packageManager.getPackageInfo(packageName, 0).firstInstallTime
    } catch (e: PackageManager.NameNotFoundException) {
        // A package that is not installed throws NameNotFoundException, which becomes 0.
        0L
    }
}
