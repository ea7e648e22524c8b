// Stand-in for the app's sign-in service, which is not here: no sign-in screen can open, so asking
// to sign in is logged and leaves the user as they are.
package com.garrilix.common.app

import android.app.Activity
import unnamed.AppLogger

class LoginManager private constructor() {
    fun login(activity: Activity?) {
        AppLogger.i("LoginManager", "sign-in asked from ${activity?.javaClass?.simpleName}")
    }

    companion object {
        private val manager = LoginManager()

        @JvmStatic
        fun getInstance() = manager
    }
}
