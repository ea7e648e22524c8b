// Stand-in for the WeChat login SDK, which is not here: the user agrees at once, and WeChat's
// answer, a fresh login code for the screen that asked, arrives as a BindWXEvent on the main thread.
package com.garrilix.common.utils.wx

import android.os.Handler
import android.os.Looper
import com.garrilix.common.bean.walk.BindWXEvent
import org.greenrobot.eventbus.EventBus
import java.util.UUID

object WxAuthHelper {
    fun login(position: String) {
        Handler(Looper.getMainLooper()).post { EventBus.getDefault().post(BindWXEvent(UUID.randomUUID().toString(), position)) }
    }
}
