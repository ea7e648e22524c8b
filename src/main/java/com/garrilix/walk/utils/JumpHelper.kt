/*
 * Turns a task id into navigation. Ids with a page of their own start it in
 * BaseReplaceFragmentActivity, and the wallpaper id first fetches its list from the backend. Tab
 * ids bring the main screen back with a tab extra, and any other id shows a coming-soon toast.
 */
package com.garrilix.walk.utils

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.apiCall
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.fragment.AnswerPicGuessIdiomFragment
import com.garrilix.walk.home.fragment.WallpaperDetailFragment
import com.garrilix.walk.R
import com.ralrolio.common_business.ninelottery.ui.NineLotteryFragment
import com.ralrolio.common_business.ninelottery_zfb.ui.ZfbNineLotteryFragment

/**
 * Opens the page a task id names: a feature page of its own (the wallpapers with the backend's
 * list), or a tab of the main screen, which the launcher shows again with the tab asked for. Ids
 * of no page here only say so.
 */
class JumpHelper {
    fun jumpTo(id: Int, activity: FragmentActivity?, fragment: Fragment?, needMore: Boolean) {
        // With neither an activity nor a fragment attached to one, the call does nothing.
        val context = activity ?: fragment?.activity ?: return
        val page = when (id) {
            ID_PIC_GUESS_IDIOM -> AnswerPicGuessIdiomFragment()
            ID_NINE_LOTTERY -> NineLotteryFragment()
            ID_ZFB_LOTTERY -> ZfbNineLotteryFragment()
            else -> null
        }
        if (page != null) return BaseReplaceFragmentActivity.startFragment(page, context)
        if (id == ID_WALLPAPER) {
            // This is asynchronous: the page opens only once the list arrives. A null list shows
            // the returned message instead, or an empty toast when there is no message.
            return apiCall<WallpaperListModel.Result>("wallpaperList") { wallpapers, msg ->
                if (wallpapers == null) return@apiCall ToastHelper.show(msg.orEmpty())
                BaseReplaceFragmentActivity.startFragment(
                    WallpaperDetailFragment.newInstance(0, wallpapers.reportUrl, ArrayList(wallpapers.list)), context
                )
            }
        }
        val tab = when (id) {
            ID_CHALLENGE -> R.string.tab_answer
            ID_TASK_LIST -> R.string.tab_welfare
            else -> return ToastHelper.show(context.getString(R.string.page_coming))
        }
        // CLEAR_TOP with SINGLE_TOP brings back the running launcher activity and closes the
        // screens above it, instead of stacking a new one. The extra carries the tab's string
        // text, not its resource id. If the package has no launch intent, nothing happens.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(it.putExtra(EXTRA_TAB, context.getString(tab)))
        }
    }

    companion object {
        /** The launcher's extra that names the tab to show. */
        const val EXTRA_TAB = "tab"

        const val ID_PIC_GUESS_IDIOM = 1
        const val ID_WALLPAPER = 2
        const val ID_NINE_LOTTERY = 3
        const val ID_ZFB_LOTTERY = 4
        const val ID_CHALLENGE = 5
        const val ID_TASK_LIST = 39321
    }
}
