/*
 * Runs a nine-cell lottery screen whose draws may require an Alipay payment and whose winnings go
 * out through a withdrawal. initView requests the grid data and wires the start, auto-lottery and
 * back buttons. createObserver reacts to the view model's LiveData: it rebuilds the adapter, sets
 * button text, locks the button during a draw, starts the withdrawal, and shows toasts and
 * dialogs. Payment parameters from the view model go to AliPayHelper, and this fragment's
 * AliPayCallback methods reload the data after a successful payment. hasWithdrawn decides whether
 * leaving shows the close dialog, and the auto-lottery flag is kept in KvStorage and cached in
 * autoLottery.
 */
package com.ralrolio.common_business.ninelottery_zfb.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import com.common.withdraw.tixian.WithdrawBaseFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.FragmentNineLotteryZfbBinding
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryCloseDialog
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryWithdrawSuccessDialog
import com.ralrolio.common_business.ninelottery_zfb.viewmodel.ZfbNineLotteryViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.LoginManager
import com.garrilix.common.bean.ZfbLotteryData
import com.garrilix.common.bean.ZfbNineLotteryBean
import com.garrilix.common.bean.ZfbWithdrawInfoData
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import unnamed.AliPayCallback
import unnamed.AliPayHelper
import unnamed.Analytics
import unnamed.GsonUtil
import unnamed.KvStorage
import unnamed.LayoutPaddingHelper
import unnamed.SingleClick
import unnamed.StatusBarUtils
import unnamed.ZfbLotteryAdapter
import unnamed.setOnSingleClick

/**
 * 支付宝九宫格抽奖 Fragment
 */
class ZfbNineLotteryFragment : WithdrawBaseFragment<ZfbNineLotteryViewModel, FragmentNineLotteryZfbBinding>(),
    AliPayCallback {

    /**
     * Replaced by a new instance each time lotteryData emits; stays null until the first emission,
     * so the list-refresh observer does nothing before then.
     */
    private var adapter: ZfbLotteryAdapter? = null
    /**
     * Cached copy of KvStorage's KEY_AUTO_LOTTERY, written only by updateAutoLotteryIcon and
     * readAutoLotteryFlag.
     */
    private var autoLottery = false
    /**
     * Set only by the withdrawInfoData observer and read only by the exit observer.
     */
    private var hasWithdrawn = false  // 是否已提现，已提现后返回不再弹出退出弹框
    private val handler = Handler(Looper.getMainLooper())

    override fun layoutId(): Int = R.layout.fragment_nine_lottery_zfb

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        (activity as BaseReplaceFragmentActivity).setBackEnabled(true)

        Analytics.getInstance().onEvent(AppConstants.ZFB_LOTTERY_PAGE, "zfcxj_view")

        val context = activity
        context?.let {
            StatusBarUtils.setTransparentStatusBar(it)
            StatusBarUtils.setLightMode(it)
            // Pads the top bar by the status bar height so content sits below the now transparent
            // status bar.
            LayoutPaddingHelper.setTopPadding(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(it))
        }

        // 加载九宫格数据
        mViewModel.requestLotteryData("0", "1")

        // 初始化自动抽奖状态（根据 KvStorage 设置图标）
        updateAutoLotteryIcon()

        mDatabind.lotteryList.setOnItemClickListener { _, _, position, _ ->
            Log.e("NineLottery", "点击position:$position")
            if (ClickUtils.canClick()) {
                if (!mViewModel.isLotteryRunning()) {
                }
            }
        }

        // 开始抽奖按钮
        mDatabind.startIv.setOnSingleClick {
            // Acts only when no draw is running and grid data has loaded. For example, pay_status
            // 0 logs the pay click and asks the view model to start a draw, while pay_status 1
            // calls loadData instead.
            if (!mViewModel.isLotteryRunning() && mViewModel.lotteryData.value != null) {
                val lotteryData = mViewModel.lotteryData.value

                // 判断是否需要支付：pay_status == 0 表示需要支付
                if (lotteryData?.pay_status == 0) {
                    // 需要支付时上报点击并发起抽奖
                    Analytics.getInstance().onEvent(AppConstants.ZFB_LOTTERY_PAGE, "zfcxj_paybtn_click")
                    mViewModel.startLottery()
                } else {
                    loadData()
                }
            }
        }

        // 自动抽奖图标点击
        mDatabind.autoLotteryBtn.setOnClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View) {
                // Toggles by storing the inverse of the cached value; updateAutoLotteryIcon then
                // reads it back, so the cache and the icon both follow what was stored.
                KvStorage.putBoolean("KEY_AUTO_LOTTERY", !isAutoLottery)
                updateAutoLotteryIcon()
                Log.e("666666","isAutoLottery:" + isAutoLottery)
                Log.e("666666","isLotteryRunning:" + mViewModel.isLotteryRunning())
                // Only switching the flag on while idle re-reads it; switching it off needs no
                // further step here.
                if (isAutoLottery && !mViewModel.isLotteryRunning()) {
                    readAutoLotteryFlag()
                }
            }
        })

        // 顶部返回按钮点击
        mDatabind.backIv.setOnSingleClick {
            // Finishes the activity directly rather than going through showCloseDialog.
            activity?.finish()
        }

    }

    /** 更新自动抽奖图标显示 */
    private fun updateAutoLotteryIcon() {
        // Defaults to true, so with nothing stored the selected icon is shown.
        autoLottery = KvStorage.getBoolean("KEY_AUTO_LOTTERY", true)
        mDatabind.autoLotteryIv.setImageResource(
            if (isAutoLottery) R.mipmap.luck_red_icon_select else R.mipmap.luck_red_icon_unselect
        )
    }

    /** 读取并应用自动抽奖标志 */
    private fun readAutoLotteryFlag() {
        autoLottery = KvStorage.getBoolean("KEY_AUTO_LOTTERY", true)
    }

    /**
     * Every observer uses the fragment as lifecycle owner, so callbacks stop when it is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        // ===== 九宫格数据回调 =====
        // 更新按钮、设置列表，并按 czList 是否为空显示或隐藏 czLayout
        mViewModel.lotteryData.observe(this) { lotteryData ->
            updateLotteryButtons(lotteryData)
            // Requires a non-null list; the adapter is rebuilt from it on every emission, not
            // updated in place.
            initAdapter(lotteryData.list!!)
            // czLayout is hidden for a null or empty czList and shown otherwise; czView is filled
            // only in the non-empty case.
            if (lotteryData.czList.isNullOrEmpty()) {
                mDatabind.czLayout.visibility = View.GONE
            } else {
                mDatabind.czLayout.visibility = View.VISIBLE
            }
            if (!lotteryData.czList.isNullOrEmpty()) {
                mDatabind.czView.setCzList(lotteryData.czList)
            }
        }

        // ===== 开始抽奖回调 =====
        // 禁用开始按钮并显示抽奖中
        mViewModel.resultData.observe(this) { result ->
            mDatabind.startIv.isEnabled = false
            mDatabind.btnTv.text = "抽奖中…"
            mDatabind.jbTv.visibility = View.GONE
        }

        // ===== 提现回调 =====
        // 提现状态为 true 时显示开始按钮，并按抽奖结果中的提现数据发起提现
        mViewModel.withdrawStateData.observe(this) { state ->
            if (state) {
                mDatabind.startIv.visibility = View.VISIBLE
                val txData = mViewModel.resultData.value?.tixian_gui_ze
                startWithdraw(txData, 1)
            }
        }

        // ===== 按钮回调 =====
        // 更新开始按钮和状态
        mViewModel.buttonData.observe(this) { lotteryData ->
            updateLotteryButtons(lotteryData)
        }

        // ===== 列表刷新回调 =====
        mViewModel.adapterChangeData.observe(this) {
            // Safe call: a refresh that arrives before the first grid data has no adapter to
            // notify.
            adapter?.notifyDataSetChanged()
        }

        // ===== 自动抽奖标志回调 =====
        // 为 true 时重新读取 KvStorage 中的自动抽奖标志
        mViewModel.autoLotteryData.observe(this) { isAutoLottery ->
            if (isAutoLottery == true) {
                readAutoLotteryFlag()
            }
        }

        // ===== 退出回调 =====
        // 已登录时：未提现弹出退出弹框，已提现直接关闭页面；未登录时去登录
        (activity as BaseReplaceFragmentActivity).exitLiveData.observe(this) { exit ->
            val baseReplaceFragmentActivity = activity as BaseReplaceFragmentActivity
            // A logged-in user who has not withdrawn sees the close dialog; after a withdrawal,
            // back handling is turned off and the page closes.
            if (baseReplaceFragmentActivity.isLogin()) {
                if (!hasWithdrawn) {
                    showCloseDialog()
                } else {
                    baseReplaceFragmentActivity.setBackEnabled(false)
                    activity?.finish()
                }
            } else {
                LoginManager.getInstance().login(activity)
            }
        }

        // ===== 提现成功回调 =====
        // 标记已提现，弹出成功提示弹窗
        mViewModel.withdrawInfoData.observe(this) { withdrawData ->
            hasWithdrawn = true
            // Money comes from the data saved by setWithdrawData in startWithdraw, not from the
            // emitted withdrawData.
            showWithdrawSuccessDialog(mViewModel.getWithdrawData()?.money.toString())
        }

        // ===== 任务完成数据回调 =====
        // 提现任务刚好完成且未提现时，500ms 后显示提示
        mViewModel.taskResultData.observe(this) { data ->
            if (!mActivity.isDestroyed && data != null) {
                data.let { taskData ->
                    if (taskData.xjdrwtx != null) {
                        // Shows the toast only for a task that is just complete and not yet
                        // withdrawn. For example, finish_num 3, need_num 3 and is_tx false
                        // qualifies; finish_num 0 with need_num 0 does not, and neither does a
                        // null is_tx. A null finish_num throws.
                        if (taskData.xjdrwtx!!.finish_num!! > 0 && taskData.xjdrwtx!!.finish_num == taskData.xjdrwtx!!.need_num && taskData.xjdrwtx!!.is_tx == false) {
                            // Posting on the root view runs the toast on the main thread 500 ms
                            // later.
                            mDatabind.root.postDelayed({
                                ToastHelper.showToast("恭喜完成提现任务！\n返回每日任务列表可领取提现奖励")
                            }, 500)
                        }
                    }
                }
            }
        }

        // ===== 支付回调 =====
        // 收到支付参数后调用 AliPayHelper 唤起支付宝，结果通过 AliPayCallback 回调
        mViewModel.aliPayData.observe(this) { result ->
            AliPayHelper(activity, this).pay(result.getPayInfo())
        }

    }

    /**
     * 更新九宫格按钮显示
     * - 设置按钮文字：开始抽奖/支付文案
     * - 显示/隐藏 jbTv
     * - 设置规则文本
     */
    private fun updateLotteryButtons(lotteryData: ZfbNineLotteryBean) {
        mDatabind.jbTv.text = lotteryData.btn_jb_text
        // guize_text is parsed as HTML, so its markup is rendered as styled text.
        mDatabind.guizeTv.text = Html.fromHtml(lotteryData.guize_text)
        // Re-enables the start button that the resultData observer disabled.
        mDatabind.startIv.isEnabled = true
        // pay_status == 0 表示需要支付
        mDatabind.jbTv.visibility = if (lotteryData.pay_status != 0) View.GONE else View.VISIBLE
        // Payment is needed only for pay_status 0, which shows jbTv and uses zf_text as the label.
        // Any other value hides jbTv and shows the fixed start label.
        mDatabind.btnTv.text = if (lotteryData.pay_status != 0) "开始抽奖" else lotteryData.zf_text
    }

    private fun loadData() {
        mViewModel.loadData()
    }

    /**
     * 保存提现数据并发起提现
     */
    private fun startWithdraw(tixianData: ZfbWithdrawInfoData?, type: Int) {
        // Stored first so the success dialog can later read the money from the view model.
        mViewModel.setWithdrawData(tixianData)

        // 将提现数据转换为 WithdrawInfoBean，并以提现金额作为用户金额
        val withdrawInfo: WithdrawInfoBean? = GsonUtil.fromJson(
            GsonUtil.toJson(tixianData),
            WithdrawInfoBean::class.java
        )
        // The conversion serializes to JSON and parses back, so only fields whose JSON names match
        // in both types carry over; user_money is then set to the withdrawal amount.
        if (withdrawInfo != null) {
            withdrawInfo.user_money = withdrawInfo.money
        }

        // The withdrawal state is set to true before the request is sent.
        mViewModel.setWithdrawState(true)
        Log.e("NineLottery", "txInfo:" + GsonUtil.toJson(withdrawInfo))
        Log.e("NineLottery", "提现参数:" + GsonUtil.toJson(withdrawInfo))
        // Requires a successful conversion: a null withdrawInfo throws here, and so does requireActivity
        // if the fragment is detached.
        mViewModel.withdraw(requireActivity(), withdrawInfo!!, type)
    }

    /**
     * 初始化列表适配器
     */
    private fun initAdapter(data: MutableList<ZfbLotteryData>) {
        // A fresh adapter is built on each data emission, so adapter always refers to the one
        // bound to lotteryList.
        adapter = ZfbLotteryAdapter(context, data)
        Log.e("NineLottery", "initAdapter--data:" + GsonUtil.toJson(data))
        mDatabind.lotteryList.adapter = adapter
    }

    /** 显示提现成功弹框，回调后禁用开始按钮并显示已参与/明日再来 */
    private fun showWithdrawSuccessDialog(money: String) {
        val context = requireActivity()
        XPopup.Builder(activity)
            .ᦅ(true)
            .ᔑ(true)
            .asCustom(
                NineLotteryWithdrawSuccessDialog(context, money) {
                    // Runs when the success dialog calls back. It locks the start button with a
                    // gray image and shows "已参与" when is_last_one is true, or "明日再来" when it is
                    // false or null.
                    val lotteryData = mViewModel.lotteryData.value
                    val is_last_one = lotteryData?.is_last_one
                    mDatabind.startIv.isEnabled = false
                    mDatabind.startIv.setImageResource(R.mipmap.circle_lottery_start_gray)
                    mDatabind.jbTv.visibility = View.GONE
                    mDatabind.btnTv.text = if (is_last_one == true) "已参与" else "明日再来"
                }
            )
            .show()
    }

    /**
     * 显示退出确认弹框
     */
    private fun showCloseDialog() {
        // Cannot be dismissed by outside touch or back in the same way as the success dialog,
        // which passes true to both builder flags.
        val context = requireActivity()
        XPopup.Builder(activity)
            .ᦅ(false)
            .ᔑ(false)
            .asCustom(
                NineLotteryCloseDialog(context) { tag ->
                    if (tag == 0) {
                        // 退出
                        (activity as BaseReplaceFragmentActivity).setBackEnabled(false)
                        // Releases the view model before finishing; onDestroy also calls release.
                        mViewModel.release()
                        activity?.finish()
                    } else {
                        // Tag 0 exits. Any other tag repeats the start button's logic, with an
                        // extra ClickUtils.canClick throttle.
                        if (ClickUtils.canClick()) {
                            // 立即抽奖：不在抽奖中，且有抽奖数据
                            if (!mViewModel.isLotteryRunning() && mViewModel.lotteryData.value != null) {
                                val lotteryData = mViewModel.lotteryData.value
                                if (lotteryData?.pay_status == 0) {
                                    Analytics.getInstance().onEvent(
                                        AppConstants.ZFB_LOTTERY_PAGE,
                                        "zfcxj_paybtn_click"
                                    )
                                    mViewModel.startLottery()
                                } else {
                                    loadData()
                                }
                            }

                        }
                    }
                }
            )
            .show()
    }

    /**
     * Reflects only the cached field, which can lag KvStorage until one of the two reader methods
     * runs.
     */
    val isAutoLottery: Boolean
        get() = this.autoLottery

    override fun onDestroy() {
        super.onDestroy()
        // Releases view-model resources when the fragment is destroyed, which covers closing by
        // the back button.
        mViewModel.release()
    }

    override fun onPaySuccess(msg: String?, code: Int) {
        // Logs the completed payment, then reloads through loadData only if grid data already
        // exists, which refreshes pay_status-driven buttons.
        Analytics.getInstance().onEvent(AppConstants.ZFB_LOTTERY_PAGE, "zfcxj_pay")
        ToastHelper.showToast("支付成功")
        // 抽奖数据已存在时重新加载
        if (mViewModel.lotteryData.value != null) {
            loadData()
        }
    }

    override fun onPayError(msg: String?, code: Int) {
        // A null message becomes an empty string so the toast call always gets text.
        ToastHelper.showToast(msg ?: "")
    }

    override fun onPayCancel(msg: String?, code: Int) {
        // Same handling as onPayError: the cancel message is shown as a toast, and no reload
        // happens.
        ToastHelper.showToast(msg ?: "")
    }

}
