// Stand-in for the YiDun one-tap phone login SDK, which is not here: one-tap login is offered where
// a SIM is ready; where the app may read the phone's number, the number is confirmed at once with a
// fresh token and the operator; where it may not, the token and operator are empty. Answers come on
// the main thread.
package com.garrilix.common.auth.yidun

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import java.util.UUID

class YiDunAuthUtil private constructor() {
    private var context: Context? = null

    /** [onFallback] would run where one-tap login can never work; here it always may. */
    fun initAuth(activity: Activity, onFallback: () -> Unit) {
        context = activity.applicationContext
    }

    /** 1 where one-tap login can run; any other type sends the user to SMS verification. */
    fun getAuthType(activity: Activity): Int =
        if ((activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState == TelephonyManager.SIM_STATE_READY) 1 else 2

    fun getToken(onToken: (String, String) -> Unit) {
        val readable = context?.checkSelfPermission(Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED
        Handler(Looper.getMainLooper()).post {
            if (readable) onToken(UUID.randomUUID().toString(), OPERATOR) else onToken("", "")
        }
    }

    companion object {
        private const val OPERATOR = "CM"

        val instance = YiDunAuthUtil()
    }
}
