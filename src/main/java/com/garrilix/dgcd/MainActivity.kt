/*
 * Builds the launcher's tab bar from the tabs list and keeps at most one fragment per tab in the
 * container, switching which one is visible. A tab view's index in the bar is its index in the
 * list, and selectTab and onSaveInstanceState both rely on that. The selected index survives
 * recreation through the saved bundle, and a later intent can pick a tab by its title text. The
 * reward bubble's presenter and view are linked in onCreate, shown on resume, hidden on pause and
 * released on destroy.
 */
package com.garrilix.dgcd

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.common.setting.ui.fragment.ToolMineFragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.cdbjz.ui.fragment.ToolChargeAssistantFragment
import com.garrilix.cdbjz.ui.fragment.ToolHomeFragment
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.home.view.DpRewardView
import com.garrilix.walk.utils.JumpHelper

/**
 * The launcher: bottom tabs, each hosting one page; a page is created when its tab is first shown
 * and kept while others are shown. A launch that names a tab shows it. The floating reward
 * bubble shows over it while it is in front.
 */
class MainActivity : AppCompatActivity() {

    /** Each tab's title and the page it hosts, in order. */
    private val tabs: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.tab_home to { ToolHomeFragment() },
        R.string.tab_assistant to { ToolChargeAssistantFragment() },
        R.string.tab_answer to { AnswerHomeFragment() },
        R.string.tab_welfare to { WalkTabFragment() },
        R.string.tab_mine to { ToolMineFragment() }
    )

    private lateinit var tabBar: LinearLayout

    private val rewardPresenter = HomePresenter()

    private lateinit var rewardView: DpRewardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as App).recordFirstStart()
        setContentView(R.layout.activity_main)
        tabBar = findViewById(R.id.tab_bar)
        tabs.forEachIndexed { index, (title, _) ->
            val tab = layoutInflater.inflate(R.layout.item_main_tab, tabBar, false) as TextView
            tab.setText(title)
            tab.setOnClickListener { selectTab(index) }
            tabBar.addView(tab)
        }
        // After recreation the fragment manager has already restored the tab fragments under their
        // tags, so selectTab only shows and hides them; a first start selects tab 0.
        selectTab(savedInstanceState?.getInt(KEY_TAB) ?: 0)
        rewardView = DpRewardView(this, rewardPresenter)
        rewardPresenter.view = rewardView
        rewardView.initViews(savedInstanceState)
        rewardView.setListener(rewardPresenter)
        rewardPresenter.fetchReward()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing or unknown extra matches no title, gives -1 and keeps the current tab.
        val tab = tabs.indexOfFirst { getString(it.first) == intent.getStringExtra(JumpHelper.EXTRA_TAB) }
        if (tab >= 0) selectTab(tab)
    }

    override fun onResume() {
        super.onResume()
        rewardView.showView(this)
    }

    override fun onPause() {
        rewardView.hideView()
        super.onPause()
    }

    override fun onDestroy() {
        rewardView.release()
        rewardPresenter.release()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the index of the selected tab view; selectTab leaves exactly one view selected.
        outState.putInt(KEY_TAB, (0 until tabBar.childCount).first { tabBar.getChildAt(it).isSelected })
    }

    /**
     * Runs one transaction over all tabs. The chosen page is created under tag tab+index on first
     * use and shown after that, other existing pages are hidden, and pages never created stay
     * absent. For example, selectTab(2) on a fresh start adds the answer page as tab2 and hides
     * tab0; commitNow applies this before returning.
     */
    fun selectTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, (_, page) ->
            val shown = supportFragmentManager.findFragmentByTag(TAB_TAG + i)
            when {
                i == index && shown == null -> transaction.add(R.id.tab_container, page(), TAB_TAG + i)
                i == index -> transaction.show(shown!!)
                shown != null -> transaction.hide(shown)
            }
            tabBar.getChildAt(i).isSelected = i == index
        }
        transaction.commitNow()
    }

    private companion object {
        const val KEY_TAB = "tab"
        const val TAB_TAG = "tab"
    }
}
