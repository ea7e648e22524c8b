/*
 * Tracks every live activity through the application's lifecycle callbacks, adding each on create
 * and removing it on destroy, so that onLogOut can finish them all. register must run before the
 * activities it should know about are created, because earlier ones are never added. One eager
 * instance is shared through getInstance.
 */
package com.garrilix.common.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

/**
 * Keeps the app's open activities, so that logging out can close them all, and closes one.
 */
class AppManager private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    /** Follows every activity of [app] from now on. */
    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Back to a fresh start: every open activity closes and the launcher activity starts anew.
     */
    fun onLogOut() {
        val context = AppConstants.appContext
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // Starting an activity from the application context needs NEW_TASK, and CLEAR_TASK
            // empties the task before the launcher activity starts.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(it)
        }
        // A copy is iterated because onActivityDestroyed removes entries from the list.
        activities.toList().forEach { it.finish() }
    }

    /** Closes [activity], unless it is closing already. */
    fun finishActivity(activity: Activity?) {
        // A null activity gives null, not false, so nothing happens.
        if (activity?.isFinishing == false) activity.finish()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities += activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities -= activity
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }
}
