/*
 * Fetches the user's data through the view model and stores its SDK list and deletion URLs in
 * KvStorage for other screens. It then shows the guest ID, the number of days since first start,
 * and three about lists. All the view updates happen inside the fetch callback, so nothing appears
 * until that callback runs.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import com.common.setting.databinding.FragmentToolMineBinding
import com.common.setting.ui.viewmodel.SettingViewModel
import com.garrilix.common.utils.TextSpanUtils
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.AboutListHelper
import unnamed.KvStorage
import unnamed.StatusBarUtils
import unnamed.UserSession

class ToolMineFragment : BaseDbFragment<SettingViewModel, FragmentToolMineBinding>() {

    override fun initData() {
        super.initData()
        mViewModel.fetchWalkUser {
            val content = it?.sdkUrl
            // A null result still writes empty strings, which overwrites any URLs stored earlier.
            KvStorage.putString("第三方SDK列表", content ?: "")
            KvStorage.putString("注销", it?.zxUrl ?: "")
            mDatabind.userInfo.userId.text = "游客ID：" + UserSession.getInstance().guestId
            refreshProtectionDays()
            // Each missing list is passed as an empty list, so the helper always receives three
            // lists.
            AboutListHelper.setupLists(
                this,
                mActivity,
                mDatabind.rclData,
                it?.aboutList ?: emptyList(),
                it?.aboutListTwo ?: emptyList(),
                it?.aboutListSetting ?: emptyList()
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.initStatusBar(mActivity)
    }

    override fun layoutId(): Int {
        return com.common.setting.R.layout.fragment_tool_mine
    }

    override fun onDestroyView() {
        super.onDestroyView()
       
    }

    /**
     * 刷新充电天数显示
     *
     */
    private fun refreshProtectionDays() {
        val currentTime = System.currentTimeMillis()
        //首次启动时间
        val installTime = KvStorage.getLong("KEY_FIRST_START_TIME")
        // This is integer division by the milliseconds in a day. For example, 36 hours gives
        // 129600000 / 86400000 = 1, and 20 hours gives 0.
        var diffDays = (currentTime - installTime) / (24 * 60 * 60 * 1000)
        // Less than a full day, or a first start time later than now, is shown as 1 day.
        if (diffDays <= 0) {
            diffDays = 1
        }
        val fullText = "充电补给站已为你守护电池" + "：" + diffDays + "天"
        val spannableStringBuilder = SpannableStringBuilder(fullText)
        // Both spans target the text of the day count, for example "3", so only the number gets
        // size 17 and the accent color.
        TextSpanUtils.setTextSize(
            spannableStringBuilder,
            17,
            diffDays.toString()
        )
        TextSpanUtils.setTextColor(
            spannableStringBuilder,
            com.common.setting.R.color.color_FF6E4B,
            diffDays.toString()
        )
        mDatabind.daysCount.text = spannableStringBuilder
    }
}
