/*
 * Looks the path up in a fixed map and starts that activity from the application context.
 */
package com.garrilix.common.utils

import android.content.Intent
import android.os.Bundle
import com.garrilix.common.app.AppConstants
import com.garrilix.walk.auth.activity.MessageAuthActivity
import unnamed.AppLogger

/**
 * Opens the screen registered for a route path, with its extras; a path that names no screen of
 * this app is logged and opens nothing.
 */
object RouterUtils {
    private val routes = mapOf("/b_walk_feed/MessageAuthActivity" to MessageAuthActivity::class.java)

    @JvmStatic
    @JvmOverloads
    fun navigate(path: String, extras: Bundle? = null) {
        val screen = routes[path] ?: return AppLogger.e("RouterUtils", "no screen for $path")
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context,
        // not from an activity.
        val intent = Intent(AppConstants.appContext, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Null extras leave the intent bare.
        extras?.let { intent.putExtras(it) }
        AppConstants.appContext.startActivity(intent)
    }
}
