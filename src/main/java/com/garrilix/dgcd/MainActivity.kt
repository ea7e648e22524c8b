package com.garrilix.dgcd

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.common.setting.ui.fragment.ToolMineFragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.cdbjz.ui.fragment.ToolChargeAssistantFragment
import com.garrilix.cdbjz.ui.fragment.ToolHomeFragment

/**
 * The launcher: bottom tabs, each hosting one page; a page is created when its tab is first shown
 * and kept while others are shown.
 */
class MainActivity : AppCompatActivity() {

    /** Each tab's title and the page it hosts, in order. */
    private val tabs: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.tab_home to { ToolHomeFragment() },
        R.string.tab_assistant to { ToolChargeAssistantFragment() },
        R.string.tab_answer to { AnswerHomeFragment() },
        R.string.tab_mine to { ToolMineFragment() }
    )

    private lateinit var tabBar: LinearLayout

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
        selectTab(savedInstanceState?.getInt(KEY_TAB) ?: 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, (0 until tabBar.childCount).first { tabBar.getChildAt(it).isSelected })
    }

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
