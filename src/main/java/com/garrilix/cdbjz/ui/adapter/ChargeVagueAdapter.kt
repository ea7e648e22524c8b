/*
 * A calendar day adapter that shows a sign-in image for each day from the app's install day
 * through today and the plain day number for every other day. The install time is computed once
 * per process by a lazy value in the companion and snapped to local midnight, so every cell is
 * compared with the same start-of-day value. Day clicks and the today marker do nothing.
 */
package com.garrilix.cdbjz.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.AppInstallUtils
import com.garrilix.common.utils.TimeFormatUtils
import com.garrilix.dgcd.R
import com.sch.calendar.adapter.VagueAdapter
import unnamed.KvStorage
import unnamed.CalendarDay
import java.util.Calendar

class ChargeVagueAdapter(@LayoutRes layoutId: Int) : VagueAdapter<Map<String, Any>>(layoutId) {

    companion object {
        // 惰性计算一次；PackageManager 取不到安装时间（不大于 0）时回退到本地存储的值
        private val appInstalledTime: Lazy<Long> = lazy {
            val timeFromPm = AppInstallUtils.getInstallTime(AppConstants.mApp, AppConstants.mApp.packageName).takeIf { it > 0L }
                ?: KvStorage.getLong("key_app_installed_time", 0L)

            // 写入日历，并“吸附”到当天零点
            val cal = Calendar.getInstance().apply { timeInMillis = timeFromPm }
            cal.set(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH),
                0, 0, 0
            )
            // The six-field set leaves milliseconds as they were, so they are cleared here;
            // otherwise an install-day cell whose millis fall exactly on midnight would fail the
            // >= test.
            cal.set(Calendar.MILLISECOND, 0)
            cal.timeInMillis
        }

        private fun readInstalledTime(): Long = appInstalledTime.value
    }
    override fun onBindDay(view: View?, year: Int, month: Int, day: Int) {
        val ivDaySignIn: ImageView? = view?.findViewById(R.id.tv_day_signIn)
        val tvDay: TextView? = view?.findViewById(R.id.tv_day_of_month)

        // The install-day match relies on this value and the install time both being local
        // midnights.
        val targetDateMillis = TimeFormatUtils.getDayMillis(year, month, day)
        val appInstalledDateMillis = readInstalledTime()

        // 是否需要显示 “签到/打勾”
        // 条件：day<=today 且 day>=appInstalledDate
        val shouldShowSigned = targetDateMillis <= TimeFormatUtils.getCurrentTime() && appInstalledDateMillis <= targetDateMillis
        if (shouldShowSigned) {
            ivDaySignIn?.visibility = View.VISIBLE
            // INVISIBLE keeps the number's space, so the cell layout does not shift between the
            // two states.
            tvDay?.visibility = View.INVISIBLE
        }
        else {
            ivDaySignIn?.visibility = View.INVISIBLE
            tvDay?.text = day.toString()
            tvDay?.visibility = View.VISIBLE
        }
    }

    override fun onDayClick(view: View?, item: CalendarDay?) {
    }

    override fun flagToday(view: View?) {
    }
}
