// Stand-in for the Alipay authorisation SDK, which is not here: the user grants it at once, and
// it answers on the main thread with a fresh authorisation code.
package com.garrilix.common.utils.ali

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.util.UUID

object AliAuthHelper {
    fun authenticate(activity: Activity, authInfo: String, onSuccess: (String) -> Unit, onFailed: () -> Unit) {
        Handler(Looper.getMainLooper()).post { onSuccess(UUID.randomUUID().toString()) }
    }
}
