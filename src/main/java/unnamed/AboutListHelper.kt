/*
 * Puts a page's rows into a RecyclerView through a fresh ToolUserAdapter and routes row taps. The
 * visible list is aboutList followed by aboutListTwo. A tap is resolved against that combined list
 * by its text: settings, about, or otherwise a web page for the row's url.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.setting.ui.adapter.ToolUserAdapter
import com.common.setting.ui.fragment.AboutUsFragment
import com.common.setting.ui.fragment.ToolSettingFragment
import com.garrilix.common.bean.ToolWalkUserModel
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

/**
 * Fills a page's list of rows from the user's config and opens what a tapped row stands for.
 */
object AboutListHelper {

    /**
     * Shows [aboutList] then [aboutListTwo]. A row named 设置 opens the settings page with
     * [aboutListSetting], one named 关于 the about page with [aboutList]; any other row opens its
     * web page.
     */
    fun setupLists(
        fragment: Fragment,
        activity: Activity,
        recyclerView: RecyclerView,
        aboutList: List<ToolWalkUserModel.Result.About>,
        aboutListTwo: List<ToolWalkUserModel.Result.About> = emptyList(),
        aboutListSetting: List<ToolWalkUserModel.Result.About> = emptyList()
    ) {
        val adapter = ToolUserAdapter()
        recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
        recyclerView.adapter = adapter
        // aboutListSetting is not shown here; it is only handed to the settings page.
        adapter.setList(aboutList + aboutListTwo)
        adapter.setOnItemClickListener { _, _, position ->
            val row = adapter.data[position]
            when {
                // Matches on contains, not equality, and settings is checked first, so a row whose
                // text has both words opens settings.
                row.text.contains("设置") ->
                    BaseReplaceFragmentActivity.startFragment(ToolSettingFragment(aboutListSetting.toMutableList()), activity)
                row.text.contains("关于") ->
                    BaseReplaceFragmentActivity.startFragment(AboutUsFragment(aboutList.toMutableList()), activity)
                else -> WebViewActivity.start(activity, row.url, row.text, true)
            }
        }
    }
}
