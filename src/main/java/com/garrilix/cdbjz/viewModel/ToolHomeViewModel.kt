/*
 * Holds the charging flag, battery level and temperature text that ToolHomeFragment writes in
 * updateBattery and hands to its binding.
 */
package com.garrilix.cdbjz.viewModel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolHomeViewModel : BaseViewModel() {
    val charging = MutableLiveData<Boolean>()
    val batteryLevel = MutableLiveData<Int>()
    val temperatureText = MutableLiveData<String>()
}
