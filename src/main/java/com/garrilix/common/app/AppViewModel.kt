/*
 * Keeps one app-wide AppViewModel whose charging flag follows the battery broadcasts.
 * initAppViewModel must run first, because it builds the instance and starts the watch.
 * appViewModel() only reads the lateinit field, so it throws UninitializedPropertyAccessException
 * if nothing was stored yet.
 */
package com.garrilix.common.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.ViewModel
import com.garrilix.common.utils.BatteryUtils
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * State the whole app shares. [chargingState] follows the system's battery broadcasts: true while
 * plugged into USB or AC; [loginState] tells the pages when a user has signed in.
 */
class AppViewModel : ViewModel() {

    val loginState = EventLiveData<Boolean>()

    private val charging = EventLiveData<Boolean>()

    fun chargingState(): EventLiveData<Boolean> = charging

    fun watchBattery(context: Context) {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the flag gets its first value as soon
        // as this registers, then a new one on every battery change, level as well as plug.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                charging.value = BatteryUtils.isPlugged(context)
            }
        }, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }
}

private lateinit var appViewModelInstance: AppViewModel

/**
 * Called by the Application at its start: from then on the shared state follows the battery.
 */
fun initAppViewModel(context: Context) {
    appViewModelInstance = AppViewModel().apply { watchBattery(context) }
}

fun appViewModel(): AppViewModel = appViewModelInstance
