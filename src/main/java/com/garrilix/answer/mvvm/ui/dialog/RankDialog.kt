/*
 * Shows the ranking from the view model's rankResult as numbered lines. It asks the backend again
 * each time the popup shows, so reopening it refreshes the list.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel

/** The leaderboard: the backend's ranking, asked for each time it shows. */
@SuppressLint("ViewConstructor")
class RankDialog(activity: Activity, private val viewModel: AnswerHomeViewModel) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_rank

    override fun onCreate() {
        // The popup is the lifecycle owner, so updates stop with its lifecycle. A null result or
        // list clears the text. Entry 0 reads "1. ", then its nickname, two spaces, and its cg_num
        // with a suffix.
        viewModel.rankResult.observe(this) { result ->
            findViewById<TextView>(R.id.tv_rank_list).text = result?.rankList.orEmpty()
                .mapIndexed { i, rank -> "${i + 1}. ${rank.nickname}  ${rank.cg_num}关" }.joinToString("\n")
        }
        findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
    }

    override fun onShow() {
        viewModel.loadRank()
    }
}
