/*
 * Shows the user's wallet balance and a list of withdrawal rules loaded through
 * UserWalletViewModel, and runs a multi-step withdrawal when a rule's button is tapped. Results
 * arrive through the LiveData observers set up in createObserver and through EventBus and SDK
 * callbacks, and all of them read and update the shared fields withdrawResult, selectedRule,
 * selectedPosition, withdrawType and hasWithdrawResult. A withdrawal runs in this order: balance
 * check, account binding, phone verification, a first submit with type "1", an optional reward ad,
 * an optional captcha, and a second submit with type "2". A rule in status 1 instead opens the
 * challenge flow, which is gated by the limited-activity dialog and the lives count. EventBus
 * registration in initView is paired with unregistration in onDestroyView.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.common.webview.WebViewActivity as WebActivity
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.EventId
import com.garrilix.common.event.UserWalletWithdrawEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.DataResult
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.RouterUtils
import com.garrilix.common.utils.DensityUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

import me.hgj.jetpackmvvm.ext.view.gone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AlipayBindHelper
import unnamed.AppLogger
import unnamed.dp2px
import unnamed.RewardAdListener
import unnamed.RewardVideoTask
import unnamed.StatusBarUtils
import unnamed.ViewUtils
import unnamed.onClick
import unnamed.BindZfbListener

/**
 * As Retryable, retry just reloads the wallet. As BindZfbListener, it receives the outcome of the
 * AlipayBindHelper created in initView through onBindSuccess and onBindFailed.
 */
class UserWalletFragment :
    BaseVmDbFragment<UserWalletViewModel, FragmentUserWalletBinding>(),
    Retryable, BindZfbListener {

    /**
     * Built once in showLimitedActivityDialog and reused on later shows; it is dismissed when
     * joining reports status "1".
     */
    private var limitedActivityPopup: BasePopupView? = null

    override fun layoutId(): Int = R.layout.fragment_user_wallet

    /**
     * Fetched on the first reward ad and kept for later ads.
     */
    private var adPresenter: BestInterFullRewardAdPresenter? = null

    /**
     * The rule whose status-2 button was tapped. Every later step reads its money,
     * is_verify_phone, is_verify_captcha, jlsp_num and captcha_id, and clears a flag here once its
     * step passes, so running the flow again skips that step.
     */
    private var selectedRule: AnswerWithdrawBean.Result.Rule_list? = null

    /**
     * Adapter index of selectedRule, -1 until a status-2 tap. The verification handlers call
     * getItem with it and expect a tap to have set it.
     */
    private var selectedPosition = -1

    /**
     * Phase flag. It is false before the first submit and becomes true when the first non-null
     * withdraw result arrives. It chooses the submit type ("1" or "2") and the branch
     * onWithdrawResult takes, and it is reset on each status-2 tap.
     */
    private var hasWithdrawResult = false

    /**
     * Binds this fragment into the layout and starts the first wallet load; the result comes back
     * through onWalletDataLoaded.
     */
    override fun initData() {
        mDatabind.setUserViewModel(this)
        loadWalletData()
    }

    /**
     * The helper must exist before checkWithdrawBalance can call helper?.bind(); registering with
     * EventBus here matches the unregister in onDestroyView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mDatabind.defaultPage.root.setBackgroundColor(Color.WHITE)
        helper = AlipayBindHelper(activity, this)
        setupStatusBar()
        initYiDunAuth()
        setupRecyclerView()
        initClickEvents()
    }

    /**
     * Makes the status bar transparent and sizes the statusBar placeholder view to the system
     * status bar height, so the content starts below it.
     */
    private fun setupStatusBar() {
        StatusBarUtils.setTransparent(requireActivity())
        StatusBarUtils.setLightMode(activity)
        ViewUtils.setHeight(mDatabind.statusBar, StatusBarUtils.getStatusBarHeight(activity))
    }

    /**
     * Routes each LiveData to one handler, with this fragment as the lifecycle owner.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun createObserver() {
        mViewModel.userViewModel.observe(this) {
            onWalletDataLoaded(it)
        }
        mViewModel.withdraw.observe(this) {
            onWithdrawResult(it)
        }
        mViewModel.joinActivityResult.observe(this) {
            onJoinActivityResult(it)
        }
        mViewModel.takeLivesResult.observe(this) {
            onTakeLivesResult(it)
        }
        mViewModel.bindWechatResult.observe(this) {
            onBindWechatResult(it)
        }
        mViewModel.phoneVerifyResult.observe(this) {
            onPhoneVerifyResult(it)
        }
        mViewModel.captchaVerifyResult.observe(this) {
            onCaptchaVerifyResult(it)
        }
        mViewModel.captchaVerifyError.observe(this) {
            onCaptchaVerifyError(it)
        }
    }

    private fun initClickEvents() {
        mDatabind.backButton.onClick {
            activity?.finish()
        }

        mDatabind.withdrawDetailText.onClick {
            RouterUtils.navigate("/b_walk_feed/NewWithDrawDataActivity")
        }

        mDatabind.withdrawButton.onClick {
            RouterUtils.navigate("/b_walk_feed/AtmWithDrawActivity")
        }

        // The refresh spinner is also stopped in onWalletDataLoaded; the delayed post stops it
        // after 4000 ms when no response has arrived, and it checks the fragment state first
        // because the view may be gone by then.
        mDatabind.pullRefreshLayout.setOnRefreshListener {
            loadWalletData()
            mDatabind.root.postDelayed({
                if (!isFragmentInvalid()) {
                    mDatabind.pullRefreshLayout.isRefreshing = false
                }
            }, 4000L)
        }
    }

    /**
     * Set before leaving for another screen; onResume reloads once and then clears it.
     */
    private var needRefresh = false

    /**
     * The raw result, including a null one, is handed to the binding and the spinner is stopped
     * before the guard. On SUCCESS the task list is shown only when rule_list is non-empty and
     * noDataText is its inverse; any other status just hides noDataText.
     */
    private fun onWalletDataLoaded(dataResult: DataResult<AnswerWithdrawBean.Result>?) {
        mDatabind.setTaskViewModel(dataResult)
        mDatabind.pullRefreshLayout.isRefreshing = false

        if (isFragmentInvalid() || dataResult == null) return

        // Replaced even on a non-success status, so later reads of lives, bind flags or bmCgStatus
        // use whatever data came with that result.
        withdrawResult = dataResult.data
        mDatabind.withdrawableNumText.text = withdrawResult?.money

        when (dataResult.status) {
            Status.SUCCESS -> {
                val levelWithdraw = withdrawResult?.level_withdraw
                mDatabind.apply {
                    challengeWithdrawTitle.text = levelWithdraw?.title
                    descriptionText.text = levelWithdraw?.desc
                    withdrawTaskScroll.visibility = if (!levelWithdraw?.rule_list.isNullOrEmpty()) View.VISIBLE else View.GONE
                    withdrawTaskAdapter.setList(levelWithdraw?.rule_list)
                    noDataText.visibility = if (levelWithdraw?.rule_list.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }
            else -> mDatabind.noDataText.gone()
        }
    }

    /**
     * Two phases. In the first (hasWithdrawResult false), a non-null result flips the flag and
     * continues the same withdrawal, while a null result changes nothing. In the second, a
     * non-null result shows the account dialog and reloads the wallet.
     */
    private fun onWithdrawResult(result: WithdrawResultBean.Result?) {
        if (isFragmentInvalid()) return
        if (!hasWithdrawResult) {
            hasWithdrawResult = result != null
            if (result != null) {
                // jlsp_num 为 1 时先看广告，广告回调事件后再提交提现
                if (selectedRule?.jlsp_num == 1) {
                    showRewardAd()
                    return
                }
                // With the flag now true, this either shows the captcha or submits again with type
                // "2".
                requestWithdraw(true)
            }
        } else if (result != null) {
            needRefresh = true
            showWithdrawAccountDialog(withdrawType)
            loadWalletData()
        }
    }

    /**
     * Only the string "1" counts as joined. Setting bmCgStatus to 2 locally makes runWithdrawFlow
     * skip both the limited dialog and the lives check and open AnswerQYActivity.
     */
    private fun onJoinActivityResult(status: String?) {
        if (!isFragmentInvalid() && TextUtils.equals(status, "1")) {
            limitedActivityPopup?.dismiss()
            withdrawResult?.bmCgStatus = 2
            runWithdrawFlow()
        }
    }

    /**
     * The energy dialog is dismissed whatever the result; the toast appears only for a non-null
     * result.
     */
    private fun onTakeLivesResult(result: TakeLivesBean.Result?) {
        energyOverPopup?.dismiss()
        if (result != null) {
            ToastHelper.show("免费领能量成功")
        }
    }

    /**
     * withdrawType was already set to 1 before bindWechat. Marking bind_wx locally keeps a
     * repeated balance check from binding again, and the flow then continues to the phone check or
     * to the first submit.
     */
    private fun onBindWechatResult(success: Boolean) {
        if (success) {
            ToastHelper.show("绑定微信成功")
            withdrawResult?.bind_wx = true
            if (selectedRule?.is_verify_phone == 1) {
                checkPhonePermission()
            } else {
                requestWithdraw()
            }
        } else {
            ToastHelper.show("绑定微信失败")
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun onPhoneVerifyResult(verified: Boolean) {
        if (isFragmentInvalid()) return
        if (verified) {
            withdrawTaskAdapter.getItem(selectedPosition).is_verify_phone = 0
            selectedRule?.is_verify_phone = 0
            ToastHelper.show("手机号认证成功")
            requestWithdraw()
        } else {
            YiDunAuthUtil.instance.initAuth(activity!!) {
                if (!isFragmentInvalid()) launchMessageAuthActivity()
            }
        }
    }

    override fun retry() {
        loadWalletData()
    }

    /**
     * 加载钱包主数据
     */
    private fun loadWalletData() {
        mViewModel.withdrawIndex()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun checkWithdrawBalance() {
        // Amounts are parsed as Float and null becomes 0. For example, a rule of "5" against a
        // balance of "3.2" gives 5 > 3.2, so a toast is shown and the flow stops.
        val ruleMoney = selectedRule?.money?.toFloat() ?: 0f
        val resultMoney = withdrawResult?.money?.toFloat() ?: 0f

        if (ruleMoney > resultMoney) {
            ToastHelper.show("账户余额不足\n无法提现")
            return
        }

        val bindWx = withdrawResult?.bind_wx
        val bindZfb = withdrawResult?.bind_zfb
        val selectedMoney = selectedRule?.money?.toFloat() ?: 0f

        if (activity == null) return

        // Amounts below 0.1, such as 0.05, always use type 2 and bind through the helper when
        // bind_zfb is false. From 0.1 up, WeChat binding starts only when both flags are false;
        // otherwise type 1 is used if bind_wx is true and type 2 if not. For example, bind_wx null
        // with bind_zfb false gives type 2 with no binding, because null is not false.
        if (selectedMoney < 0.1) {
            withdrawType = 2
            if (bindZfb == false) {
                // setExternalJump(true) is set before each hand-off to another screen: Alipay
                // binding here, WeChat binding below, and the captcha.
                AppConstants.setExternalJump(true)
                helper?.bind()
                return
            }
        } else {
            if (bindZfb == false && bindWx == false) {
                withdrawType = 1
                AppConstants.setExternalJump(true)
                mViewModel.bindWechat(activity!!)
                return
            }
            withdrawType = if (bindWx == true) 1 else 2
        }

        // Phone verification goes before the first submit; its success handlers call
        // requestWithdraw themselves.
        val phoneVerify = selectedRule?.is_verify_phone
        if (phoneVerify == 1) {
            checkPhonePermission()
        } else {
            requestWithdraw()
        }
    }

    /**
     * Created on first access in setupRecyclerView and kept for the fragment's life.
     */
    private val withdrawTaskAdapter by lazy { WithdrawTaskAdapter() }

    private fun setupRecyclerView() {
        mDatabind.taskList.layoutManager = LinearLayoutManager(mDatabind.taskList.context)
        mDatabind.taskList.addItemDecoration(LinearSpacingItemDecoration(13.dp2px(), 0, false))
        mDatabind.taskList.adapter = withdrawTaskAdapter

        // Only stv_status_btn clicks are handled. withdraw_status 1 opens the challenge flow, 2
        // starts a withdrawal for that row, and any other value is ignored.
        withdrawTaskAdapter.addChildClickViewIds(R.id.stv_status_btn)
        withdrawTaskAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = withdrawTaskAdapter.getItem(position)
                if (view.id == R.id.stv_status_btn) {
                    when (item.withdraw_status) {
                        1 -> {
                            needRefresh = true
                            runWithdrawFlow()
                        }
                        2 -> {
                            // Resetting the flag makes the new withdrawal start with a type "1"
                            // submit.
                            hasWithdrawResult = false
                            selectedRule = item
                            selectedPosition = position
                            checkWithdrawBalance()
                        }
                    }
                }
            }
        })
    }

    /**
     * checkCaptcha is true only in calls from onWithdrawResult and the reward event, so the
     * captcha can only appear between the two submits. When shown, it returns here through
     * onCaptchaVerifyResult.
     */
    private fun requestWithdraw(checkCaptcha: Boolean = false) {
        if (checkCaptcha && selectedRule?.is_verify_captcha == true) {
            showYiDunCaptcha()
            return
        }
        // 首次提交传 "1"，已有提现结果后传 "2"
        val type = if (!hasWithdrawResult) "1" else "2"
        mViewModel.submitWithdraw(type, selectedRule?.withdraw_id.toString(), withdrawType.toString())
    }

    /**
     * Created on the first captcha and reused for every later one.
     */
    private var captchaListener: CaptchaListener? = null

    private fun showYiDunCaptcha() {
        AppConstants.setExternalJump(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    AppLogger.d(TAG, "YiDunVerify onReady")
                }

                // A non-empty validate token is sent to the server with the rule's captcha_id, and
                // the answer comes back through onCaptchaVerifyResult or onCaptchaVerifyError. An
                // empty token is reported as a failure.
                override fun onValidate(result: String, validate: String, msg: String) {
                    AppLogger.d(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    if (!TextUtils.isEmpty(validate)) {
                        AppLogger.d(TAG, "YiDunVerify 验证成功 ")
                        if (selectedRule != null) {
                            mViewModel.verifyCaptcha(validate, selectedRule?.captcha_id ?: "")
                        }
                    } else {
                        AppLogger.d(TAG, "YiDunVerify 验证失败 ")
                        mViewModel.reportCaptchaFailed()
                    }
                }

                // Errors and closes are only logged; nothing resumes the withdrawal from these
                // callbacks.
                override fun onError(code: Int, msg: String) {
                    AppLogger.d(TAG, "YiDunVerify code = $code msg = $msg")
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> AppLogger.d(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> AppLogger.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        Captcha.CloseType.TIP_CLOSE -> AppLogger.d(TAG, "YiDunVerify onClose loading关闭")
                        else -> {}
                    }
                }
            }
        }

        // With no selected rule or an empty captcha_id, no captcha is shown and this call submits
        // nothing.
        selectedRule?.takeIf { !TextUtils.isEmpty(it.captcha_id) }?.let { rule ->
            val captchaId = rule.captcha_id
            val modeType = CaptchaConfiguration.ModeType.MODE_CAPTCHA
            // verify_mode is compared with the string form of MODE_CAPTCHA; any other value,
            // including null, selects MODE_INTELLIGENT_NO_SENSE.
            val isModeCaptcha = modeType.toString() == rule.verify_mode
            AppLogger.d(TAG, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")

            // Small widget with a 10000 ms timeout; debug output follows the app's debug setting.
            CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .size("small")
                .mode(if (isModeCaptcha) modeType else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000L)
                .debug(AppConstants.isDebug())
                .build(activity)
                .let {
                    Captcha.getInstance().init(it).validate()
                }
        }
    }

    /**
     * Set to 1 or 2 in checkWithdrawBalance and -1 until then; sent with each submit and passed to
     * the account dialog.
     */
    private var withdrawType = -1

    /**
     * Only a toast is shown; the withdrawal stops until the next tap.
     */
    override fun onBindFailed(msg: String) {
        if (isFragmentInvalid()) return
        ToastHelper.show("绑定支付宝失败，请稍后再试！")
    }

    /**
     * Continues the same way as a WeChat bind: bind_zfb is marked locally, then the flow goes to
     * the phone check or the first submit. Nothing follows if no rule is selected.
     */
    override fun onBindSuccess() {
        if (isFragmentInvalid()) return
        ToastHelper.show("绑定支付宝成功")
        if (selectedRule == null) return

        withdrawResult?.bind_zfb = true
        val phoneVerify = selectedRule?.is_verify_phone
        if (phoneVerify == 1) {
            checkPhonePermission()
        } else {
            requestWithdraw()
        }
    }

    /**
     * Returns silently when ClickUtils reports a repeat that came too fast. This covers calls from
     * callbacks as well as taps.
     */
    private fun checkPhonePermission() {
        if (isFragmentInvalid()) return
        if (!ClickUtils.isNotFastClick()) return
        requestPhonePermission()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun requestPhonePermission() {
        val permissionList = ArrayList<String>()
        if (context == null) return

        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Manifest.permission.READ_PHONE_NUMBERS
        else
            Manifest.permission.READ_PHONE_STATE

        try {
            if (ContextCompat.checkSelfPermission(context!!, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (permissionList.isEmpty()) {
            YiDunAuthUtil.instance.getToken { yidunToken, operator ->
                if (yidunToken.isNotEmpty() && operator.isNotEmpty()) {
                    if (!isFragmentInvalid()) mViewModel.verifyPhone(yidunToken, operator)
                } else {
                    if (!isFragmentInvalid()) launchMessageAuthActivity()
                }
            }
        } else {
            try {
                // If the request itself throws, the SMS activity is opened instead.
                requestPermissions(permissionList.toTypedArray(), 1000)
            } catch (e: Exception) {
                e.printStackTrace()
                launchMessageAuthActivity()
            }
        }
    }

    /**
     * 验证码验证结果
     */
    private fun onCaptchaVerifyResult(result: YiDunVerifyBean.Result) {
        // A false result does nothing. A true result clears the captcha flag on both copies, then
        // goes to the phone check or submits; in this phase hasWithdrawResult is true, so the
        // submit uses type "2".
        if (isFragmentInvalid()) return
        if (result.result == true) {
            val item = withdrawTaskAdapter.getItem(selectedPosition)
            item.is_verify_captcha = false
            selectedRule?.is_verify_captcha = false

            val phoneVerify = selectedRule?.is_verify_phone
            if (phoneVerify == 1) {
                checkPhonePermission()
            } else {
                requestWithdraw()
            }
        }
    }

    /**
     * captcha_verify_out true tears down the Captcha instance, and any captcha_verify_out_text is
     * shown as a toast.
     */
    private fun onCaptchaVerifyError(result: YiDunVerifyErrorBean.Result?) {
        if (isFragmentInvalid()) return
        result?.let {
            if (it.captcha_verify_out == true) {
                try {
                    Captcha.getInstance().destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(it.captcha_verify_out_text)) {
                ToastHelper.show(it.captcha_verify_out_text.toString())
            }
        }
    }

    /**
     * The activity class is resolved by name at runtime. If it cannot be found or started, the
     * exception is caught and nothing opens.
     */
    private fun launchMessageAuthActivity() {
        try {
            val intent = Intent(this.activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"))
            intent.putExtra("position", EventId.USER_WALLET.toString())
            this.activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        if (activity == null) return
        YiDunAuthUtil.instance.initAuth(activity!!) {
            if (!isFragmentInvalid()) launchMessageAuthActivity()
        }
    }

    /**
     * The task is tagged with EventId.USER_WALLET_REWARD, the same id onUserWalletWithdrawEvent
     * filters on; the withdrawal resumes from that event, not from a callback here.
     */
    private fun showRewardAd() {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(requireActivity())
        }
        val rewardTask = RewardVideoTask(requireActivity(), 1014)
        rewardTask.setTaskInfo(EventId.USER_WALLET_REWARD, "", "")
        rewardTask.setCallback(null)
        adPresenter?.showAd(requireActivity(), rewardTask.getAdPosition(), RewardAdListener(rewardTask))
    }

    /**
     * The last loaded wallet data. It is changed locally (bind flags, bmCgStatus) until the next
     * load replaces it.
     */
    private var withdrawResult: AnswerWithdrawBean.Result? = null

    private var helper: AlipayBindHelper? = null

    private var energyOverPopup: BasePopupView? = null

    /**
     * The dialog is built once, using free_power_num_admin and day_video_get_life_value from the
     * withdrawResult present at first show, and later shows reuse that instance. Its action calls
     * takeFreeLives, whose result dismisses it in onTakeLivesResult.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (activity == null) return
        if (energyOverPopup == null) {
            val builder = popupBuilder()
            builder.maxWidth(DensityUtils.screenWidth(context) - 40.dp2px())
            EnergyOverDialog(activity!!, withdrawResult?.free_power_num_admin != "1", withdrawResult?.day_video_get_life_value ?: 0) {
                mViewModel.takeFreeLives()
            }.run {
                builder.asCustom(this)
                energyOverPopup = this
            }
        }
        energyOverPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawAccountDialog(payType: Int?) {
        if (activity == null) return
        val builder = popupBuilder()
        builder.maxWidth(DensityUtils.screenWidth(context))
        WithdrawAccountDialog(activity!!, mViewModel.withdraw.value, payType) {
            needRefresh = true
            runWithdrawFlow()
        }.run {
            builder.asCustom(this)
            this.show()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            YiDunAuthUtil.instance.getToken { yidunToken, operator ->
                if (yidunToken.isNotEmpty() && operator.isNotEmpty()) {
                    if (!isFragmentInvalid()) mViewModel.verifyPhone(yidunToken, operator)
                } else {
                    if (!isFragmentInvalid()) launchMessageAuthActivity()
                }
            }
        }
    }

    /**
     * Example: with bmCgStatus 0 and lives 0, a video_day_num of 3 shows the energy dialog and a
     * video_day_num of 0 shows the toast. With lives 2 the idiom fragment opens. bmCgStatus 1
     * shows only the limited dialog, and 2 always opens AnswerQYActivity.
     */
    private fun runWithdrawFlow() {
        if (tryShowLimitedActivity()) return
        if (withdrawResult?.bmCgStatus != 2) {
            if ((withdrawResult?.lives ?: 0) <= 0) {
                if ((withdrawResult?.video_day_num ?: 0) <= 0) {
                    ToastHelper.show("可领取的体力值已领取完毕！")
                    return
                }
                showEnergyOverDialog()
                return
            }
        }
        if (withdrawResult?.bmCgStatus == 2) {
            startActivity(Intent(activity, AnswerQYActivity::class.java))
        } else {
            BaseReplaceFragmentActivity.startFragment(AnswerIdiomNewFragment(), activity)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        if (limitedActivityPopup == null && activity != null) {
            val builder = popupBuilder()
            builder.maxWidth(DensityUtils.screenWidth(context))
            LimitedActivityDialog(
                activity!!,
                object : LimitedActivityDialog.OnActionListener {
                    override fun onCancel() {}
                    override fun onRuleClick() {
                        val link = withdrawResult?.ctivity_rules_link
                        if (!TextUtils.isEmpty(link)) {
                            Intent(context, WebActivity::class.java).apply {
                                putExtras(bundleOf(Pair(WebActivity.KEY_URL, link), Pair("web_titlebar_bg_is_alpha", true)))
                                activity?.startActivity(this)
                            }
                        } else {
                            ToastHelper.show("暂无链接")
                        }
                    }

                    override fun onJoinClick() {
                        mViewModel.joinActivity()
                    }
                }
            ).run {
                builder.asCustom(this)
                limitedActivityPopup = this
            }
        }
        limitedActivityPopup?.show()
    }

    /**
     * Returns true only for bmCgStatus 1, after showing the dialog, so the caller stops.
     */
    private fun tryShowLimitedActivity(): Boolean {
        if (withdrawResult?.bmCgStatus == 1) {
            showLimitedActivityDialog()
            return true
        }
        return false
    }

    /**
     * Consumes needRefresh, so returning from a screen opened by the flow reloads the wallet once.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            loadWalletData()
            needRefresh = false
        }
    }

    /**
     * Unregisters before super, matching the register call in initView.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        if (isFragmentInvalid()) return
        if (event != null && !TextUtils.isEmpty(event.code) && TextUtils.equals(event.position, "" + EventId.USER_WALLET)) {
            mViewModel.bindWechatCode(event.code)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        // A successful SMS verification clears the phone flag on both copies, as the one-tap check
        // does, reloads the wallet and submits without the captcha check.
        if (isFragmentInvalid()) return
        if (event != null && event.isSuccess) {
            withdrawTaskAdapter.getItem(selectedPosition).is_verify_phone = 0
            selectedRule?.is_verify_phone = 0
            // The reload and the submit start together; the submit type still comes from
            // hasWithdrawResult.
            loadWalletData()
            requestWithdraw()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletWithdrawEvent(event: UserWalletWithdrawEvent?) {
        if (event != null && event.position == EventId.USER_WALLET_REWARD) {
            selectedRule?.jlsp_num = 0
            withdrawTaskAdapter.getItem(selectedPosition).jlsp_num = 0
            requestWithdraw(true)
        }
    }

    /**
     * TAG labels the captcha log lines.
     */
    companion object {
        val TAG: String = UserWalletFragment::class.java.simpleName
    }
}
