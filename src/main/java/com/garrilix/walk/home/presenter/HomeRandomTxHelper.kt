/*
 * Runs a two-round random withdraw for a home-screen task: it shows the withdraw dialog, then
 * gates each request on a bound payment account, phone verification and, before the second round,
 * a captcha. The host calls showRandomTxDialog with an activity, an optional fragment, a task bean
 * and a result callback. The account dialog leads to an interstitial ad, and a matching
 * ContinueEvent then starts verifyAndWithdraw. Each gate either starts its own flow and returns,
 * or falls through; each gate's success clears the bean flag it checked and calls
 * verifyAndWithdraw again. View-model results arrive through LiveData observers bound to the
 * host's lifecycle, while the auth screen and the ad report back through EventBus.
 */
package com.garrilix.walk.home.presenter

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.cddn.ui.dialog.BindPayTypeDialog
import com.garrilix.cddn.ui.dialog.EnterAccountDialog
import com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RandomTxResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.reference.KWeakReference
import com.garrilix.common.utils.RouterUtils
import com.garrilix.walk.dialog.HomeRandomTxDialog
import com.garrilix.walk.home.model.HomeRandomTxViewModel
import com.garrilix.walk.utils.JumpHelper
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import unnamed.AlipayBindHelper
import unnamed.AppLogger
import unnamed.InterAdCallback
import unnamed.RewardAdRequestBuilder
import unnamed.SingletonHolder
import unnamed.BindZfbListener

/**
 * Random withdraw flow helper: withdraw dialog, Alipay binding, phone and YiDun captcha verification.
 */
class HomeRandomTxHelper private constructor(): BindZfbListener {

    companion object: SingletonHolder<HomeRandomTxHelper>(::HomeRandomTxHelper){
        /**
         * Shared by every use of the singleton and made anew on each host change (bindObservers),
         * so no earlier host's result replays to the new one.
         */
        private var vm = HomeRandomTxViewModel()
    }

    private val tag = HomeRandomTxHelper::class.java.simpleName

    // ── Weak references to the host activity and fragment ──
    private val activityRef = KWeakReference<FragmentActivity>()
    private var activity by activityRef

    private val fragmentRef = KWeakReference<Fragment>()
    private var fragment by fragmentRef

    // Business params.
    private var isSecondRound = false
    /**
     * Set to true only inside showRandomTxDialog while hosts are swapped and observers are
     * rebound. Every view-model result handler returns early while it is set.
     */
    private var isSwitching = false
    /**
     * Created on the first interstitial request and reused after that.
     */
    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null

    // Permission launchers.
    private var activityPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * A registerPermissionLaunchers call sets only one of these two launchers.
     * requestPhonePermissions uses the same fragment-null test to pick which one to launch.
     */
    private var fragmentPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    // Data holders.
    private var taskBean: MainHeaderTaskBean? = null
    private var withdrawDialog: BasePopupView? = null
    private var bindPayDialog: BasePopupView? = null
    private var zfbBinder: AlipayBindHelper? = null
    private var captchaListener: CaptchaListener? = null
    /**
     * Receives 2 only after the second-round request returns a bean. Every other exit passes 1.
     * Each showRandomTxDialog call replaces it.
     */
    private var resultCallback: ((Int) -> Unit)? = null

    // LifecycleOwner the view-model observers are bound to.
    private val lifecycleOwnerRef = KWeakReference<androidx.lifecycle.LifecycleOwner>()
    /**
     * Kept so that bindObservers can detach the old view model's observers from this owner before
     * it switches to a new one.
     */
    private var lifecycleOwner: androidx.lifecycle.LifecycleOwner? by lifecycleOwnerRef

    private var calendarAddPending = false

    /**
     * Handles both rounds. In the first round, a bean sets isSecondRound and re-enters the gates
     * with the captcha check. A null result reports 1. In the second round, a bean closes the
     * withdraw dialog, reports 2 and shows the success dialog.
     */
    private fun onRandomTxResult(bean: RandomTxResultBean?) {
        if (isSwitching) return
        if (activity?.isDestroyed == true) return
        if (!isSecondRound) {
            val result = bean != null
            // From here on, the next result takes the else branch, and requestWithdraw sends
            // randomType "2".
            isSecondRound = result
            if (result) {
                // Only this path passes true, so the captcha gate is checked only before the
                // second request.
                verifyAndWithdraw(true)
            } else {
                resultCallback?.invoke(1)
            }
        } else {
            if (bean != null) {
                withdrawDialog?.dismiss()
                resultCallback?.invoke(2)
                showWithdrawSuccess(bean)
            } else {
                resultCallback?.invoke(1)
            }
        }
    }

    /**
     * Phone-number verify result.
     */
    private fun onPhoneVerifyResult(verified: Boolean) {
        if (isSwitching) return
        if (activity?.isDestroyed == true) return
        // On success, clearing is_verify_phone lets the re-entry fall through to requestWithdraw.
        // On failure, YiDun auth is initialised again, and the result callback is not invoked.
        if (verified) {
            taskBean?.setIs_verify_phone(false)
            ToastHelper.showToast("手机号认证成功")
            verifyAndWithdraw()
        } else {
            YiDunAuthUtil.instance.initAuth(activity!!) {}
        }
    }

    /**
     * YiDun captcha verify result.
     */
    private fun onYiDunVerifyResult(result: YiDunVerifyBean.Result?) {
        if (isSwitching) return
        if (activity?.isDestroyed == true) return
        // A null result is ignored, so the flow waits without reporting to the callback.
        if (result != null) {
            taskBean?.setIs_verify_captcha(false)
            verifyAndWithdraw()
        }
    }

    /**
     * YiDun captcha verify error.
     */
    private fun onYiDunVerifyError(errorResult: YiDunVerifyErrorBean.Result?) {
        if (isSwitching) return
        if (activity?.isDestroyed == true) return
        val result = errorResult ?: return
        // When the server marks the captcha attempts as used up, the shared Captcha instance is
        // destroyed. Any exception is only printed.
        if (result.getCaptcha_verify_out() == true) {
            try {
                Captcha.getInstance().destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val errorMsg = result.getCaptcha_verify_out_text()
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastHelper.showToast(errorMsg.toString())
        }
    }

    @SuppressLint("CheckResult")
    fun registerPermissionLaunchers(activity: FragmentActivity, fragment: Fragment?) {
        if (fragment == null) {
            activityPermissionLauncher = activity.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions -> onActivityPermissionResult(permissions) }
        } else {
            fragmentPermissionLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions -> onFragmentPermissionResult(permissions) }
        }
    }

    private fun showWithdrawSuccess(bean: RandomTxResultBean) {
        // The Gson round trip copies every field whose JSON name matches between the two beans. If
        // it fails, the default WithdrawResult is still shown.
        var withdrawResult = WithdrawResult()
        try {
            val gson = Gson()
            withdrawResult = gson.fromJson(gson.toJson(bean), WithdrawResult::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        withdrawResult.setWithdrawType(1)
        withdrawResult.setBtnType(4)
        val act = activity!!
        // If needMore is false, the flow ends with 1. If it is true, the pending flag is set and
        // JumpHelper navigates away, and the callback is not invoked on that path.
        NewTwoWithdrawSuccessDialog.show(act, withdrawResult) { needMore ->
            if (!needMore) {
                resultCallback?.invoke(1)
            } else {
                calendarAddPending = needMore
                JumpHelper().jumpTo(
                    39321,
                    activity!!,
                    fragment,
                    true
                )
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun startYiDunAuth() {
        // Starts YiDun auth with a no-op callback. Its token is read later through getToken.
        YiDunAuthUtil.instance.initAuth(activity!!) {}
    }

    private fun openAuthActivity() {
        val bundle = Bundle()
        // This position string is the one onUserVerityEvent matches, so only a completion from
        // this auth screen resumes the withdraw.
        bundle.putString("position", "HomeRandomTxHelper")
        RouterUtils.navigate("/b_walk_feed/MessageAuthActivity", bundle)
    }

    /**
     * Request phone permissions (READ_PHONE_STATE / READ_PHONE_NUMBERS).
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun requestPhonePermissions() {
        val phonePermissions = mutableListOf<String>()
        if (activity == null) return

        // From API 30 (R), READ_PHONE_NUMBERS is requested; older releases use READ_PHONE_STATE.
        // The list therefore holds at most one entry.
        val phonePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }

        try {
            // If the check throws, the exception is printed and the list stays empty, so the token
            // is fetched as though the permission were granted.
            if (ContextCompat.checkSelfPermission(activity!!, phonePermission) != PackageManager.PERMISSION_GRANTED) {
                phonePermissions.add(phonePermission)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        if (phonePermissions.isEmpty()) {
            // Permission already granted — fetch the YiDun token directly
            YiDunAuthUtil.instance.getToken { ydToken, accessCode ->
                if (!TextUtils.isEmpty(ydToken) && !TextUtils.isEmpty(accessCode)) {
                    onAuthSuccess(ydToken, accessCode)
                } else {
                    onAuthFailed(ydToken, accessCode)
                }
            }
        } else {
            // If the matching launcher was never registered, the safe call skips the launch and
            // the flow stops here silently.
            if (fragment == null) {
                activityPermissionLauncher?.launch(phonePermissions.toTypedArray())
            } else {
                fragmentPermissionLauncher?.launch(phonePermissions.toTypedArray())
            }
        }
    }

    private fun onActivityPermissionResult(permissions: Map<String, Boolean>) {
        // The permission map is not read, so the token is fetched whether the permission was
        // granted or denied. Both the token and the access code must be non-empty to reach
        // onAuthSuccess; otherwise the auth screen opens.
        YiDunAuthUtil.instance.getToken { ydToken, accessCode ->
            if (!TextUtils.isEmpty(ydToken) && !TextUtils.isEmpty(accessCode)) {
                onAuthSuccess(ydToken, accessCode)
            } else {
                onAuthFailed(ydToken, accessCode)
            }
        }
    }

    private fun onFragmentPermissionResult(permissions: Map<String, Boolean>) {
        // Same handling as onActivityPermissionResult, for the launcher registered on a fragment.
        YiDunAuthUtil.instance.getToken { ydToken, accessCode ->
            if (!TextUtils.isEmpty(ydToken) && !TextUtils.isEmpty(accessCode)) {
                onAuthSuccess(ydToken, accessCode)
            } else {
                onAuthFailed(ydToken, accessCode)
            }
        }
    }

    private fun requestWithdraw(checkCaptcha: Boolean) {
        // The captcha is checked only when checkCaptcha is true, which only the first-round result
        // passes. Its success clears is_verify_captcha and re-enters without it.
        if (checkCaptcha) {
            val needCaptcha = taskBean?.is_verify_captcha() ?: false
            if (needCaptcha) {
                startCaptcha()
                return
            }
        }
        val money = taskBean?.getMoney() ?: "0.0"
        val taskType = taskBean?.getType() ?: ""
        val withdrawId = taskBean?.getWithdraw_id().toString()
        // The first request sends "1". Its bean triggers verifyAndWithdraw(true), which may run
        // the captcha gate, and the follow-up request sends "2".
        val randomType = if (!isSecondRound) "1" else "2"
        vm.requestRandomWithdraw(taskType, money, withdrawId, "2", randomType)
    }

    private fun startCaptcha() {
        val appConstants = AppConstants
        appConstants.setExternalJump(true)

        // Built once and reused on later calls. It reads taskBean and vm when the captcha calls
        // back, so it works with the current bean and with the view model that bindObservers last
        // created.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    // Any close other than a successful verify reports 1. After a success,
                    // verifyCaptcha continues the flow through onYiDunVerifyResult.
                    if (closeType != Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        resultCallback?.invoke(1)
                    }
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE ->
                            AppLogger.log(tag, "YiDunVerify onClose 用户关闭验证码 ")

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE ->
                            AppLogger.log(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")

                        Captcha.CloseType.TIP_CLOSE ->
                            AppLogger.log(tag, "YiDunVerify onClose loading关闭")

                        else -> {}
                    }
                }

                override fun onError(code: Int, msg: String) {
                    AppLogger.log(tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    AppLogger.log(tag, "YiDunVerify onReady")
                }

                override fun onValidate(
                    result: String,
                    validate: String,
                    msg: String
                ) {
                    AppLogger.log(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token is sent with the bean's captcha id for server
                    // checking. An empty one is reported to the view model as a failure.
                    if (!TextUtils.isEmpty(validate)) {
                        AppLogger.log(tag, "YiDunVerify 验证成功 ")
                        if (taskBean != null) {
                            val viewModel = vm
                            viewModel.verifyCaptcha(validate, taskBean?.getCaptcha_id() ?: "")
                        }
                    } else {
                        AppLogger.log(tag, "YiDunVerify 验证失败 ")
                        vm.onCaptchaVerifyFailed()
                    }
                }
            }
        }

        val bean = taskBean
        // If the captcha id is missing or empty, no captcha opens and no callback fires, so the
        // flow stalls at this gate.
        if (bean != null && !TextUtils.isEmpty(bean.getCaptcha_id())) {
            val captchaId = bean.getCaptcha_id()
            // Compares verify_mode with the enum constant's string form. Any other value,
            // including null, selects the intelligent no-sense mode.
            val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == taskBean?.getVerify_mode()
            AppLogger.log(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val builder = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .size("small")
                .mode(
                    if (!isModeCaptcha) CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                    else CaptchaConfiguration.ModeType.MODE_CAPTCHA
                )
                .listener(captchaListener)
                .timeout(10000L)
                .debug(appConstants.isDebug())
            // Builds the configuration against the current activity (small size, 10-second
            // timeout), then opens the challenge.
            Captcha.getInstance().init(builder.build(activity)).validate()
        }
    }

    private fun verifyAndWithdraw(checkCaptcha: Boolean = false) {
        // Gates run in a fixed order: payment binding, then phone verification, then the withdraw
        // request, which has the optional captcha inside it.
        val bean = taskBean ?: return
        if (!bean.isBind_zfb()) {
            if (activity == null) return
            // If the user agrees, the dialog starts zfbBinder.bind, whose outcome arrives at
            // onBindSuccess or onBindFailed. If the user declines, the flow ends with 1.
            bindPayDialog = BindPayTypeDialog.show(
                activity!!
            ) { success ->
                bindPayDialog?.dismiss()
                if (success) {
                    zfbBinder?.bind()
                } else {
                    resultCallback?.invoke(1)
                }
            }
            return
        }
        if (bean.is_verify_phone()) {
            requestPhoneVerify()
        } else {
            requestWithdraw(checkCaptcha)
        }
    }

    private fun requestPhoneVerify() {
        if (activity?.isDestroyed == true) return
        requestPhonePermissions()
    }

    private fun bindObservers() {
        val oldOwner = lifecycleOwner
        // Remove observers from the previous owner.
        if (oldOwner != null) {
            // Removing these observers stops the old owner from dispatching into this helper after
            // the view model is replaced.
            vm.getRandomTxResult().removeObservers(oldOwner)
            vm.getPhoneVerifyResult().removeObservers(oldOwner)
            vm.getCaptchaVerifyResult().removeObservers(oldOwner)
            vm.getCaptchaVerifyError().removeObservers(oldOwner)
        }
        // A fresh view model holds no earlier values, so the new observers receive no stale
        // result.
        vm = HomeRandomTxViewModel()
        // A fragment's viewLifecycleOwner throws when its view does not exist, so a fragment host
        // must have a view at this point. Without a fragment, the activity is the owner.
        val owner: androidx.lifecycle.LifecycleOwner? = fragment?.viewLifecycleOwner ?: activity
        lifecycleOwner = owner

        // With no owner, the new view model stays unobserved, and results are lost until the next
        // rebind.
        if (owner == null) return

        vm.getRandomTxResult().observe(owner) { bean -> onRandomTxResult(bean) }
        vm.getPhoneVerifyResult().observe(owner) { verified -> onPhoneVerifyResult(verified) }
        vm.getCaptchaVerifyResult().observe(owner) { result -> onYiDunVerifyResult(result) }
        vm.getCaptchaVerifyError().observe(owner) { error -> onYiDunVerifyError(error) }
    }

    private fun initialize(firstInit: Boolean? = true) {
        if (firstInit == true) {
            // Only a new activity creates the binder and starts YiDun auth. A rebind for the same
            // activity passes false.
            zfbBinder = AlipayBindHelper(activity, this)
            startYiDunAuth()
        }
        bindObservers()
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Show the random-withdraw dialog.
     */
    fun showRandomTxDialog(
        activity: FragmentActivity?,
        fragment: Fragment?,
        bean: MainHeaderTaskBean?,
        onResult: ((Int) -> Unit)?
    ) {
        // A null activity or bean returns without invoking onResult.
        activity ?: return
        bean ?: return

        isSwitching = true

        // A new activity gets a full initialize: new AlipayBindHelper and YiDun init. A new
        // fragment in the same activity, or a new view of the same one, only rebinds observers.
        // The result callback is always this call's.
        if (this.activity != activity) {
            this.activity = activity
            this.fragment = fragment
            initialize()
        } else if (this.fragment != fragment || (lifecycleOwner?.lifecycle?.currentState ?: Lifecycle.State.DESTROYED) == Lifecycle.State.DESTROYED) {
            this.fragment = fragment
            initialize(false)
        }
        this.resultCallback = onResult

        isSwitching = false
        // The bean and the round are reset on every call, so each dialog starts a new first round.
        this.taskBean = bean
        this.isSecondRound = false

        withdrawDialog = HomeRandomTxDialog.show(
            activity,
            bean.getMoney()
        ) { type ->
            if (type == 1) {
                EnterAccountDialog.show(
                    this.activity!!,
                    taskBean?.getMoney().toString()
                ) {
                    // 1082 is the ad code that onContinueEvent checks before it resumes the
                    // withdraw.
                    showInterstitialAd(1082)
                }
            } else {
                resultCallback?.invoke(1)
            }
        }
    }

    fun onAuthSuccess(ydToken: String?, accessCode: String?) {
        if (activity?.isDestroyed == true) return
        // Null values are sent as empty strings. The result returns through onPhoneVerifyResult.
        vm.verifyPhone(ydToken ?: "", accessCode ?: "")
    }

    fun onAuthFailed(ydToken: String?, accessCode: String?) {
        if (activity?.isDestroyed == true) return
        // The auth screen reports completion with a UserVerityEvent carrying this helper's
        // position.
        openAuthActivity()
    }

    private fun showInterstitialAd(adCode: Int) {
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(activity!!)
        }
        AppConstants.setAdType(0)
        // The 5000 and the ad code given here are the pair that onContinueEvent matches.
        val builder = RewardAdRequestBuilder(activity!!, 5000).apply {
            setParams(adCode, "", "")
            setListener(null)
        }
        rewardAdPresenter?.showAd(
            activity!!,
            builder.build(),
            InterAdCallback(builder)
        )
    }

    // ---- BindZfbListener ----
    override fun onBindSuccess() {
        if (activity?.isDestroyed == true) return
        ToastHelper.showToast("绑定支付宝成功")
        taskBean?.setBind_zfb(true)
        verifyAndWithdraw()
    }

    override fun onBindFailed(error: String) {
        if (activity?.isDestroyed == true) return
        // Shows the bind dialog again so the user can retry. No result callback is invoked.
        bindPayDialog?.show()
        ToastHelper.showToast("绑定支付宝失败")
    }

    /**
     * Resumes the withdraw when a continue event for ad code 1082 arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // Events are ignored when no host is set or the host is finishing or destroyed.
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) return
        if (event == null) return
        // Resumes without the captcha check, so this starts the first-round request.
        if (event.getType() == 5000 && event.getCode() == 1082) {
            verifyAndWithdraw()
        }
    }

    /**
     * Phone verification complete — refresh verify status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (activity?.isDestroyed == true) return
        val userPosition = event?.getPosition() ?: return
        // Only completions started by openAuthActivity from this helper carry this position.
        if (userPosition == "HomeRandomTxHelper") {
            taskBean?.setIs_verify_phone(false)
            verifyAndWithdraw()
        }
    }

    /**
     * The host calls this when it is done. Until then, the helper keeps receiving ContinueEvent
     * and UserVerityEvent.
     */
    fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
