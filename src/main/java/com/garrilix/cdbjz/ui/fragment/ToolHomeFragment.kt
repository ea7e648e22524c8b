/*
 * Drives the home screen from the app-wide charging state: every emission of chargingState runs
 * updateBattery, which writes the charging flag, battery level and a formatted temperature into
 * ToolHomeViewModel. initData hands that view model and a ChargeNavigator to the layout binding,
 * and the navigator's methods open the status and analysis fragments. Transparent system bars are
 * reapplied on every resume.
 */
package com.garrilix.cdbjz.ui.fragment

import android.os.Bundle

import com.garrilix.cdbjz.viewModel.ToolHomeViewModel
import com.garrilix.common.app.appViewModel
import com.garrilix.common.utils.BatteryUtils
import com.garrilix.dgcd.databinding.FragmentToolHomeBinding
import com.garrilix.mvvm.base.BaseDbFragment

import unnamed.SystemBarUtils

class ToolHomeFragment : BaseDbFragment<ToolHomeViewModel, FragmentToolHomeBinding>() {

    private fun setupSystemBars() {
        SystemBarUtils.setStatusBarTransparent(mActivity)
        SystemBarUtils.setNavigationBarTransparent(mActivity)
    }

    private fun updateBattery(charging: Boolean?) {
        // Returns before touching the view model when isPageInvalid() is true. Level and
        // temperature are refreshed only here, so they change only when the charging state emits.
        // A raw temperature of 352 becomes "35.2℃".
        if (isPageInvalid()) return
        val vm = mViewModel
        vm.charging.value = charging
        val level = BatteryUtils.getLevel(context)
        val temperature = BatteryUtils.getTemperature(context)
        vm.batteryLevel.value = level
        vm.temperatureText.value =
            String.format("%.1f℃", temperature / 10.0)
    }

    override fun createObserver() {
        appViewModel().chargingState().observeInFragment(this) { charging ->
            updateBattery(charging)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupListeners()
    }

    inner class ChargeNavigator {
        fun openChargeStatus() {
            startFragment(ChargeStatusFragment())
        }

        fun openChargeAnalysis() {
            startFragment(ChargeAnalysisFragment())
        }
    }

    override fun initData() {
        mDatabind.apply {
            setViewModel(mViewModel)
            setClickHandler(ChargeNavigator())
        }

    }


    override fun onResume() {
        super.onResume()
        setupSystemBars()
    }

    private fun setupListeners() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
