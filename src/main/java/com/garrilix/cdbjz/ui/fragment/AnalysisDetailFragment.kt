/*
 * A screen that lists battery figures as label/value rows. initView sets up the recycler with the
 * lazily created adapter. initData then fills analysisList from BatteryUtils and hands the list to
 * the adapter. The back icon finishes the hosting activity instead of popping the fragment.
 * analysisList is only ever appended to, so a second call to loadBatteryInfo would add six more
 * rows.
 */
package com.garrilix.cdbjz.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.cdbjz.ui.adapter.AnalysisDetailAdapter
import com.garrilix.common.utils.BatteryUtils
import com.garrilix.dgcd.databinding.FragmentAnalysisDetailBinding
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecycler
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.StatusBarUtils

class AnalysisDetailFragment : BaseDbFragment<BaseViewModel, FragmentAnalysisDetailBinding>() {

    private val analysisAdapter by lazy {
        AnalysisDetailAdapter()
    }

    private val analysisList: MutableList<Pair<String, String>> by lazy { mutableListOf() }

    private fun loadBatteryInfo() {
        // toFloat throws NumberFormatException if the returned text is not a plain number, for
        // example if it has a unit suffix.
        val batteryCapacityText = BatteryUtils.getBatteryCapacityText(requireContext(), true);
        val batteryCapacity = batteryCapacityText.toFloat()
        // The estimate is the design capacity minus 200; for example, "4000" shows as "3800.0mAh"
        // here and "4000.0mAh" on the next row, because the Float string keeps ".0".
        analysisList.add(Pair("当前估算容量", "${(batteryCapacity - 200)}mAh"))
        analysisList.add(Pair("电池设计容量", "${batteryCapacity}mAh"))
        analysisList.add(Pair("电池电压", BatteryUtils.getVoltageText(requireContext())))
        analysisList.add(Pair("电池温度", BatteryUtils.getTemperatureText(requireContext())))
        analysisList.add(
            Pair(
                "充电方式",
                if (BatteryUtils.isPlugged(requireContext())) "充电中" else "放电中"
            )
        )
        // This row shows a fixed value and is not read from BatteryUtils.
        analysisList.add(Pair("电池健康度", "良好"))
        // The list is handed over only after all six rows are added, so the adapter shows them all
        // at once.
        analysisAdapter.setList(analysisList)
    }

    override fun createObserver() {
        super.createObserver()
        mDatabind.backIcon.setOnClickListener {
            mActivity.finish()
        }
    }

    override fun initData() {
        super.initData()
        loadBatteryInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparent(mActivity)
        mDatabind.dataList.setupRecycler(LinearLayoutManager(requireContext()), analysisAdapter)
    }
}
