/*
 * Builds the charge assistant screen: a calendar held on its current month and a spaced list of
 * battery-saving tips taken from the view model. initView configures the calendar once and
 * initData fills the tips list. onResume reapplies transparent status and navigation bars each
 * time the fragment comes back to the foreground, and createObserver observes nothing.
 */
package com.garrilix.cdbjz.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.garrilix.cdbjz.ui.adapter.ChargeVagueAdapter
import com.garrilix.cdbjz.ui.adapter.TipsAdapter
import com.garrilix.cdbjz.viewModel.ToolChargeAssistantViewModel
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.dgcd.R
import com.garrilix.dgcd.databinding.FragmentToolChargeAssistantBinding
import com.garrilix.mvvm.base.BaseDbFragment

import unnamed.CalendarDate
import unnamed.dp2px
import unnamed.SystemBarUtils

class ToolChargeAssistantFragment :
    BaseDbFragment<ToolChargeAssistantViewModel, FragmentToolChargeAssistantBinding>() {

    override fun createObserver() {}

    private fun setupSystemBars() {
        SystemBarUtils.setStatusBarTransparent(mActivity)
        SystemBarUtils.setNavigationBarTransparent(mActivity)
    }

    private fun setupCalendar() {
        val calendarView = mDatabind.calendarView
        calendarView.setCanDrag(false)
        calendarView.setScaleEnable(true)
        calendarView.setShowOverflowDate(false)
        calendarView.setNextMonthButtonVisibility(View.GONE)
        calendarView.setLastMonthButtonVisibility(View.GONE)
        calendarView.setOnMonthChangedListener { onMonthChanged(it) }
        // The calendar gets a ChargeVagueAdapter using the item_calendar_charge layout. That
        // adapter is then read back through vagueAdapter, given a new empty HashMap as its data,
        // and set on the calendar a second time.
        calendarView.setVagueAdapter(ChargeVagueAdapter(R.layout.item_calendar_charge))
        val vagueAdapter = calendarView.vagueAdapter.apply {
            data = HashMap()
        }
        calendarView.setVagueAdapter(vagueAdapter)
    }


    override fun initView(savedInstanceState: Bundle?) {
        setupCalendar()
    }

    override fun initData() {
        mDatabind.tipsList.run {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(
                LinearSpacingItemDecoration(
                    20.dp2px(),
                    0,
                    false
                )
            )
            // toMutableList copies the view model's read-only tips into a new list for the
            // adapter, so the view model's list itself is left as it is.
            adapter = TipsAdapter(mViewModel.tips.toMutableList())
        }
    }

    override fun onResume() {
        super.onResume()
        setupSystemBars()
    }

    private fun onMonthChanged(month: CalendarDate) {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
