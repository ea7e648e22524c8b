/*
 * Shows a bottom popup of game tasks split into two tabs, where each task either opens another
 * screen or can be claimed for a reward. onCreate binds the layout, sets up the list and both
 * observers, then loads tab 1. Each load sends the binding's current type to loadTasks, and the
 * result comes back through taskListResult, whose observer also caches the list in taskListMap
 * under that tab. Tab switches reuse that cache unless a refresh flag says otherwise. A claim
 * calls redeemTask, and the redeemResult observer marks the row as claimed (status 2), shows a
 * toast, and then either keeps or dismisses the dialog.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.DataResult
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.core.BottomPopupView

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.StatisticsManager
import unnamed.dp2px

@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    mVm: AnswerHomeViewModel,
    private val goAnswerListener: () -> Unit,
    private val goAnswerWithdraw: () -> Unit,
    private val takeSuccessListener: (Boolean) -> Unit,
    private val goSignInListener: () -> Unit
) : BottomPopupView(mContext), Retryable {

    private val viewModel: AnswerHomeViewModel = mVm
    /**
     * These three are saved when a claim starts, so the redeem observer can patch the right row
     * and tab even if the user has switched tabs while the request ran.
     */
    private var selectedTask: GameTaskBean.Result.TaskItemBean? = null
    private var selectedPosition: Int = -1
    private var selectedType: Int? = null
    private val gameTaskAdapter by lazy { GameTaskAdapter() }
    private var binding: DialogGameTaskBinding? = null

    //跳转到签到页面的时候需要刷新数据
    private var needRefresh: Boolean = true

    /**
     * Set in onShow when the other tab's cached list still has status 0 rows. selectType uses them
     * to force a reload instead of reusing the cache, and clears both together.
     */
    private var needLoginRefresh1 = false
    private var needLoginRefresh2 = false

    /**
     * The result is delivered through taskListResult, not returned; after onCreate the tab sent is
     * "1".
     */
    private fun getData() {
        viewModel.loadTasks(
            binding?.type.toString()
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_game_task
    }

    override fun retry() {
        getData()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind<DialogGameTaskBinding>(popupImplView)?.apply {
            retryable = this@GameTaskDialog
            type = 1
            this.viewModel = this@GameTaskDialog.viewModel
            tabClick = TabClickHandler()
            // The taskListResult observer normally stops the spinner; the delayed post stops it
            // after 4 seconds if no result has come back.
            refreshLayout.setOnRefreshListener {
                getData()
                root.postDelayed({ refreshLayout.isRefreshing = false }, 4_000)
            }
        }
        initRecyclerView()
        observeViewModel()
        getData()
    }

    override fun onShow() {
        super.onShow()
        // Rows with status 0 are the ones whose button can leave the dialog for another screen, so
        // any such row means the list may be stale when the dialog reappears.
        val hasLoginTask =
            gameTaskAdapter.data.filter { it.status == 0 }.isNotEmpty()
        if (hasLoginTask) {
            needRefresh = true
        }

        if (needRefresh) {
            needRefresh = false
            getData()
        }
        // This looks at the tab that is not showing; for example, on tab 1 the target is 2, and a
        // status 0 row in tab 2's cache sets needLoginRefresh2.
        val isFirst = binding?.type == 1
        val target = if (isFirst) 2 else 1
        if (viewModel.taskListMap.isNotEmpty()) {
            val tasks = viewModel.taskListMap[target]?.filter { it.status == 0 }.orEmpty()
            if (tasks.isNotEmpty()) {
                if (target == 1) {
                    needLoginRefresh1 = true
                } else {
                    needLoginRefresh2 = true
                }
            }
        }

    }

    inner class TabClickHandler {
        fun onFirstTabClick() {
            selectType(1)
        }

        fun onSecondTabClick() {
            selectType(2)
        }
    }

    /**
     * Posting a cached list into taskListResult reuses the observer path, so the adapter fill and
     * cache write happen in one place.
     */
    private fun selectType(type: Int) {
        if (binding?.type == type) return
        binding?.type = type

        if ((type == 1 && needLoginRefresh1) || (type == 2 && needLoginRefresh2)) {
            needLoginRefresh1 = false
            needLoginRefresh2 = false
            getData()
        } else {
            val cachedTasks = viewModel.taskListMap[type]
            if (cachedTasks.isNullOrEmpty()) {
                // The list stays hidden until a SUCCESS result makes it visible again.
                binding?.recyclerView?.gone()
                getData()
            } else {
                viewModel.taskListResult.value = DataResult.success(GameTaskBean.Result(cachedTasks))
            }
        }
    }

    private fun initRecyclerView() {
        binding?.run {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this.context)
                addItemDecoration(LinearSpacingItemDecoration(8.dp2px(), 0, false))
                adapter = gameTaskAdapter
            }

        }
        gameTaskAdapter.run {
            addChildClickViewIds(R.id.stv_btn)
            setOnItemChildClickListener { _, view, position ->
                if (!ClickUtils.isSingleClick())
                    return@setOnItemChildClickListener
                val taskBean = gameTaskAdapter.getItem(position)
                when (view.id) {
                    R.id.stv_btn -> {
                        // Status 0 opens another screen chosen by task type; status 1 claims the
                        // reward; other statuses and unlisted types do nothing.
                        when (taskBean.status) {
                            0 -> {
                                when (taskBean.type) {
                                    2, 4,7 -> {
                                        dismiss()
                                        goAnswerListener.invoke()
                                    }

                                    8 -> {
                                        dismiss()
                                        goAnswerWithdraw.invoke()
                                    }

                                    1 -> {
                                        dismiss()
                                        // The next onShow will reload, because the sign-in screen
                                        // can change the tasks.
                                        needRefresh = true
                                        goSignInListener.invoke()
                                    }
                                }
                            }

                            1 -> {
                                selectedTask = gameTaskAdapter.getItem(position)
                                selectedPosition = position
                                // Records the tab that was showing when the claim started; the
                                // redeem observer compares this with the current tab.
                                selectedType = binding?.type
                                StatisticsManager.instance()
                                    .onEvent(AppConstants.EVENT_CATEGORY, "cgtasklist_dlqbutton_click")
                                viewModel.redeemTask(selectedTask?.id.toString())
                            }
                        }
                    }

                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.taskListResult.observe(this@GameTaskDialog) { dataResult ->
            binding?.run {
                refreshLayout.isRefreshing = false
                this.dataResult = dataResult
            }
            when (dataResult.status) {
                Status.SUCCESS -> {
                    binding?.recyclerView?.visible()
                    // The list is cached under the tab showing when the result arrives, not the
                    // tab that requested it.
                    viewModel.taskListMap[binding?.type] = dataResult.data?.taskList
                    gameTaskAdapter.setList(dataResult.data?.taskList )
                }

                Status.EMPTY -> {
                    // If the current tab has a cached list, EMPTY shows it instead; otherwise the
                    // adapter keeps its current rows.
                    val cachedTasks = viewModel.taskListMap[binding?.type]
                    if (!cachedTasks.isNullOrEmpty()) {
                        gameTaskAdapter.setList(cachedTasks)
                        binding?.recyclerView?.visible()
                    }
                }

                else -> {
                    //ignore
                }
            }
        }
        // A null value is skipped, and resetting the value to null below keeps a stale claim
        // result from being handled a second time.
        viewModel.redeemResult.observe(this) { result ->
            result?.run {
                //如果领取完了就不做任何操作 直接关闭dialog
                selectedTask = selectedTask?.apply { status = 2 }
                // Also marks the cached list of the claim's tab, so switching tabs and back does not
                // restore the claimable state. The row shows it only while that tab does.
                viewModel.taskListMap[selectedType]?.get(selectedPosition)?.status = 2
                // The adapter row is replaced only while the claim's tab is still showing;
                // otherwise the cache update above is enough.
                if (binding?.type == selectedType) gameTaskAdapter.setData(selectedPosition, selectedTask!!)
                //清除掉旧的数据
                viewModel.redeemResult.value = null
                ToastHelper.showToast("恭喜您领了${red}元")
                // If any row in the shown list is still claimable (status 1), the dialog stays
                // open and the listener gets false; otherwise it closes and the listener gets
                // true.
                val hasSuccessUnfinished =
                    gameTaskAdapter.data.filter { it.status == 1 }.isNotEmpty()
                if (hasSuccessUnfinished) {
                    takeSuccessListener.invoke(false)
                } else {
                    dismiss()
                    takeSuccessListener.invoke(true)
                }
            }
        }
    }
}
