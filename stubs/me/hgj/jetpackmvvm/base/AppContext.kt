// Stand-in for the JetpackMvvm library (not served): the application context, which the app's
// Application hands over at its start.
package me.hgj.jetpackmvvm.base

import android.content.Context

private lateinit var application: Context

fun setAppContext(context: Context) {
    application = context
}

fun getAppContext(): Context = application
