// Stand-in for the YiDun one-tap phone login SDK, which is not here: the phone's number is
// confirmed at once, with a fresh token and the operator, on the main thread.
package com.garrilix.common.auth.yidun

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.util.UUID

class YiDunAuthUtil private constructor() {

    /** [onFallback] would run where one-tap login is not possible; here it always is. */
    fun initAuth(activity: Activity, onFallback: () -> Unit) {}

    fun getToken(onToken: (String, String) -> Unit) {
        Handler(Looper.getMainLooper()).post { onToken(UUID.randomUUID().toString(), OPERATOR) }
    }

    companion object {
        private const val OPERATOR = "CM"

        val instance = YiDunAuthUtil()
    }
}
