/*
 * Runs the daily sign-in and withdraw flow as one process-wide singleton. showSignupDialog binds
 * the screen and shows the sign-in dialog. The day's choice then goes through an optional ad or
 * RTA step into verifyAndWithdraw, which passes three gates in order: Alipay binding, phone
 * verification, then captcha and submit. Results return through LiveData observers on the current
 * view model and through EventBus subscribers; each one clears the dailyGold flag that stopped the
 * flow and calls verifyAndWithdraw again. initPermission must run in onCreate, before
 * showSignupDialog, because the activity result launchers have to be registered before the owner
 * starts.
 */
package com.garrilix.cddn.signin

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.cddn.ui.dialog.BindPayTypeDialog
import com.garrilix.cddn.ui.dialog.ConfirmSignInDialog
import com.garrilix.cddn.ui.dialog.EnterAccountDialog
import com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog
import com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.NewSignInResultBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.EventId
import com.garrilix.common.event.SignCalendarRemindEvent
import com.garrilix.common.event.WatchVideoEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.reference.KWeakReference
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.utils.CalendarRemindHelper
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppLogger
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import unnamed.AlipayBindHelper
import unnamed.SingletonHolder
import unnamed.mAppConfigBean
import unnamed.BindZfbListener

/**
 * 签到帮助类
 */
class SignInHelper private constructor(): BindZfbListener{

    /**
     * The view model is made anew each time a screen binds (initObserver), so its LiveData holds
     * no value from an earlier screen to replay.
     */
    companion object : SingletonHolder<SignInHelper>({ SignInHelper() }){
        // Kept in the companion and reassigned by initObserver, so every method reads whichever
        // model was made for the most recent bind.
        private var vm = SignInViewModel()
    }

    private val tag = SignInHelper::class.java.simpleName
    /**
     * activity and fragment are read and written through these KWeakReference delegates, so each
     * read can give null; many methods return early when activity is null or destroyed.
     */
    private val activityRef = KWeakReference<FragmentActivity>()
    private var activity by activityRef
    private val fragmentRef = KWeakReference<Fragment>()
    private var fragment by fragmentRef

    /**
     * Set by each showSignupDialog call; only its bind_ali is changed here, so that
     * verifyAndWithdraw can pass the binding gate.
     */
    private var signInData: SignInDataHomeBean? = null
    /**
     * The day entry chosen in the sign-in dialog. Its jlsp_num, is_verify_phone and
     * is_verify_captcha flags are cleared as each step passes, which is what lets later
     * verifyAndWithdraw calls move forward.
     */
    private var dailyGold: SignInDataHomeBean.DailyGold? = null
    private var signUpDialog: BasePopupView? = null
    /**
     * Kept so the bind dialog can be dismissed, and shown again after a declined confirmation or a
     * failed bind.
     */
    private var bindPayDialog: BasePopupView? = null

    /**
     * Replaced on every showSignupDialog call, so only the latest caller hears 1 or 2.
     */
    private var resultCallback: ((Int) -> Unit)? = null

    /**
     * Made in updateYiDunAuth only when the activity changes; this helper is its listener.
     */
    private var zfbBinder: AlipayBindHelper? = null
    private val lifecycleOwnerRef = KWeakReference<LifecycleOwner>()
    /**
     * Either the activity or the fragment's view lifecycle owner; kept so initObserver can take
     * observers off the old owner.
     */
    private var lifecycleOwner: LifecycleOwner? by lifecycleOwnerRef
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * requestPermission launches this one when a fragment is bound and permissionLauncher
     * otherwise, so initPermission must be called with the same fragment choice.
     */
    private var fragmentPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * True only while showSignupDialog rebinds; every LiveData handler returns at once while it is
     * set.
     */
    private var isUpdating = false
    /**
     * Set only when the user asks for a calendar reminder from the success dialog; a successful
     * calendar event sends 2 only while this is set, then clears it so a repeat event sends
     * nothing.
     */
    private var calendarAddPending = false
    /**
     * False until the first non-null sign-in result. It splits onSignInResult into two phases,
     * picks the last signInWithdraw argument, and is reset each time the sign-in dialog reports a
     * choice.
     */
    private var signResultReceived = false

    /**
     * Built on the first showCaptcha call and reused for later captchas.
     */
    private var captchaListener: CaptchaListener? = null

    /**
     * The isRegistered check matters because EventBus throws if the same subscriber registers
     * twice.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /**
     * 注册权限启动器，建议总是在 Fragment 的onCreate或Activity的onCreate或AfterViews中调用
     * @param activity FragmentActivity
     * @param fragment Fragment?
     */
    @SuppressLint("CheckResult")
    fun initPermission(activity: FragmentActivity, fragment: Fragment?) {
        // registerForActivityResult has to run before the owner reaches STARTED, so this cannot be
        // deferred to the moment of the request.
        if (null == fragment){
            permissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onActivityPermissionResult(it) }
        }else{
            fragmentPermissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onFragmentPermissionResult(it) }
        }
    }

    /**
     * 显示签到对话框，建议总是在 Fragment 的onViewCreated或Activity的onResume中调用
     * @param activity FragmentActivity?
     * @param fragment Fragment?
     * @param signInData SignInDataHomeBean?
     * @param resultCallback 结果回调，参数为 1 或 2
     */
    fun showSignupDialog(activity: FragmentActivity?,
                         fragment: Fragment?,
                         signInData: SignInDataHomeBean?,
                         resultCallback: Function1<Int?, Unit>?){
        // With no activity, nothing is shown and resultCallback is not called.
        activity?: return
        isUpdating = true
        // With the same activity and the same fragment, nothing is rebound unless the fragment's
        // view was made anew; the resultCallback is always this call's.
        if (this.activity === activity){
            // A null owner counts as DESTROYED, so the first bind always installs observers.
            // Example: the same activity and fragment whose view was rebuilt has an old
            // viewLifecycleOwner in DESTROYED, so observers are moved to the new one.
            if (this.fragment !== fragment || (lifecycleOwner?.lifecycle?.currentState ?: Lifecycle.State.DESTROYED) == Lifecycle.State.DESTROYED){
                this.fragment = fragment
                updateYiDunAuth(false)
            }
        }else{
            this.activity = activity
            this.fragment = fragment
            // Passing true also makes a new Alipay binder and starts YiDun auth for the new
            // activity.
            updateYiDunAuth(true)
        }
        this.resultCallback = resultCallback
        isUpdating = false
        this.signInData = signInData
        // Callback value 1 means the flow ended without a new withdraw. It is also sent when the
        // user closes a dialog or a step fails. Value 2 is sent only from the success dialog, on
        // its close or once its calendar reminder is added.
        if (signInData?.signed_finish == true){
            this.resultCallback?.invoke(1)
            return
        }
        // Takes today's entries and treats the day as done when the first of them has is_signed ==
        // 1. Example: today's entry with is_signed 1 sends 1 and shows no dialog; an empty list
        // shows the dialog.
        if(signInData?.daily_gold?.filter { it.is_today }?.run {
            return@run if (isNotEmpty() && get(0).is_signed == 1) this[0] else null
        } != null){
            this.resultCallback?.invoke(1)
            return
        }
        // The first lambda receives the chosen DailyGold; the second, called when the dialog
        // closes, ends the flow with 1.
        signUpDialog = TwoNewerSignInDialog.show(this.activity!!, this.fragment, signInData, {
            // Resetting here makes the next signInWithdraw send "1" and treats the next result as
            // the first phase.
            signResultReceived = false
            if (it?.jlsp_num == 1){
                val rtaCfg = mAppConfigBean
                // cddn_ad_qdlxjtc defaults to 1 when the config is missing. A value of 0 or less
                // skips every ad step and falls through to verifyAndWithdraw below.
                val cddnType = rtaCfg?.ad_cddn_list?.cddn_ad_qdlxjtc ?: 1
                if (cddnType > 0){
                    dailyGold = it
                    val rtaIsVersion = mAppConfigBean.isRta_is_tx
                    val zfbRatSwitch = mAppConfigBean.isZfb_rta_switch
                    // On this path the money shown and the ad step are decided later, in
                    // onRtaMoneyChanged, once rtaResult is posted.
                    if (!rtaIsVersion && zfbRatSwitch){
                        vm.requestRta()
                        return@show
                    }
                    // Type 3 plays an interstitial and then clears jlsp_num. Any other positive
                    // type first shows the account dialog, which picks the ad itself.
                    if (cddnType != 3){
                        showEnterAccountDialog(it?.money.toString())
                    }else{
                        ADHelper.showInterstitialAd(this.activity, 24002, callBack = {
                            dailyGold?.jlsp_num = 0
                            verifyAndWithdraw(false)
                        })
                    }
                    return@show
                }
            }
            // Reached when jlsp_num is not 1 or no ad step is configured; the flow goes straight
            // to the gates.
            dailyGold = it
            verifyAndWithdraw(false)
        }, {
            this.resultCallback?.invoke(1)
        })
    }

    /**
     * The ad type is read again when the user confirms. Type 1 plays a reward video, whose end
     * arrives later as a WatchVideoEvent with POSITION_SIGN_IN_VIDEO; type 2 continues in its
     * callback; any other value continues at once.
     */
    private fun showEnterAccountDialog(money: String){
        activity?: return
        EnterAccountDialog.show(activity!!, money){
            val rtaCfg = mAppConfigBean
            val cddnType = rtaCfg?.ad_cddn_list?.cddn_ad_qdlxjtc ?: 1
            when (cddnType) {
                1 -> {
                    val param = RewardVideoParam()
                    param.position = EventId.POSITION_SIGN_IN_VIDEO
                    param.type = 20010
                    ADHelper.showRewardVideo(activity, param)
                }
                2 -> {
                    ADHelper.showFullScreenAd(activity, 24002, callBack = {
                        dailyGold?.jlsp_num = 0
                        verifyAndWithdraw(false)
                    })
                }
                else -> {
                    dailyGold?.jlsp_num = 0
                    verifyAndWithdraw(false)
                }
            }
        }
    }

    private fun requestPermissions(){
        if (activity?.isDestroyed == true) return
        requestPermission()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun requestPermission() {
        val list = arrayListOf<String>()
        activity ?: return
        // READ_PHONE_NUMBERS is requested from API 30 (R) on, READ_PHONE_STATE below that.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        // If the check throws, the permission is left off the list and the flow goes on as if it
        // were granted.
        try {
            if (ContextCompat.checkSelfPermission(activity!!, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        // With nothing to request, the token is fetched at once; otherwise the launcher's result
        // handler fetches it.
        if (list.isEmpty()) {
            // Both values must be non-empty to count as success; any empty value falls back to SMS
            // verification.
            YiDunAuthUtil.instance.getToken { YDToken, accessCode ->
                if (YDToken.isNotEmpty() && accessCode.isNotEmpty()){
                    onVerifySuccess(YDToken, accessCode)
                } else {
                    onVerifyFailed(YDToken, accessCode)
                }
            }
        } else {
            if (fragment == null) {
                permissionLauncher?.launch(list.toTypedArray())
            } else {
                fragmentPermissionLauncher?.launch(list.toTypedArray())
            }
        }
    }

    /**
     * The grant map is not read, so a token is fetched whatever the user chose.
     */
    private fun onActivityPermissionResult(result: Map<String, Boolean>) {
        YiDunAuthUtil.instance.getToken { YDToken, accessCode ->
            if (YDToken.isNotEmpty() && accessCode.isNotEmpty()){
                onVerifySuccess(YDToken, accessCode)
            } else {
                onVerifyFailed(YDToken, accessCode)
            }
        }
    }

    private fun onFragmentPermissionResult(result: Map<String, Boolean>) {
        YiDunAuthUtil.instance.getToken { YDToken, accessCode ->
            if (YDToken.isNotEmpty() && accessCode.isNotEmpty()){
                onVerifySuccess(YDToken, accessCode)
            } else {
                onVerifyFailed(YDToken, accessCode)
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth(){
        // Also called from onPhoneVerifyResult after a failed verification, to prepare another
        // attempt.
        YiDunAuthUtil.instance.initAuth(activity!!){
        }
    }

    /**
     * Null values become empty strings; the server's answer comes back through phoneVerifyResult
     * to onPhoneVerifyResult.
     */
    fun onVerifySuccess(type: String?, token: String?){
        if (activity?.isDestroyed == true) return
        vm.verifyPhone(type?: "", token?: "")
    }

    /**
     * The SMS screen reports completion as a UserVerityEvent, which onUserVerityEvent matches by
     * position.
     */
    fun onVerifyFailed(type: String?, token: String?){
        if (activity?.isDestroyed == true) return
        startMessageAuth()
    }

    private fun startMessageAuth(){
        val intent = Intent(activity, MessageAuthActivity::class.java)
        // Sent as a string because onUserVerityEvent compares it as text against the same
        // constant.
        intent.putExtra("position", EventId.POSITION_SIGN_IN_AUTH.toString())
        activity?.startActivity(intent)
    }

    private fun showCaptcha(){
        AppConstants.setExternalJump(true)
        if (captchaListener == null){
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    AppLogger.log(tag,"YiDunVerify onReady")
                }
                // A non-empty validate is sent to the server with the day's captcha_id; the answer
                // arrives in onYiDunVerifyResult or onYiDunVerifyError. An empty one is reported
                // as a failure.
                override fun onValidate(result: String, validate: String, msg: String) {
                    AppLogger.log(tag,"YiDunVerify result = $result validate = $validate msg = $msg")
                    if (!TextUtils.isEmpty(validate)) {
                        AppLogger.log(tag,"YiDunVerify 验证成功 ")
                        dailyGold?.apply {
                            vm.verifyCaptcha(validate, captcha_id?: "")
                        }
                    } else {
                        AppLogger.log(tag,"YiDunVerify 验证失败 ")
                        vm.captchaVerifyFailed()
                    }
                }
                // Errors are only logged; the flow is ended only by onClose.
                override fun onError(code: Int, msg: String) {
                    AppLogger.log(tag,"YiDunVerify code = $code msg = $msg")
                }
                override fun onClose(closeType: Captcha.CloseType) {
                    // Any close other than a successful one, user or loading close included, ends
                    // the flow with 1.
                    if (closeType != Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        resultCallback?.invoke(1)
                    }
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            AppLogger.log(tag,"YiDunVerify onClose 用户关闭验证码 ")
                        }
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            AppLogger.log(tag,"YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        Captcha.CloseType.TIP_CLOSE -> {
                            AppLogger.log(tag,"YiDunVerify onClose loading关闭")
                        }
                        else -> {}
                    }
                }
            }
        }

        dailyGold?.apply {
            // Without a captcha_id nothing is shown and the flow stops here without a callback.
            if (!TextUtils.isEmpty(captcha_id)){
                val captchaId = captcha_id
                // Only a verify_mode equal to MODE_CAPTCHA's string gives the visible captcha; any
                // other value, null included, uses the no-sense mode.
                val isModeCaptcha =
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == verify_mode

                AppLogger.log(tag,"YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")

                val builder = CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .size("small")
                    .mode(
                        if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA
                        else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                    )
                    .listener(captchaListener)
                    .timeout(10000)
                    .debug(AppConstants.isDebug())
                    .build(activity)
                // init must come before validate, which shows or runs the check.
                Captcha.getInstance().init(builder).validate()
            }
        }
    }

    /**
     * Each result handler calls this again. The gates are checked in order each time, and the
     * flags they cleared let the flow reach the next gate.
     */
    fun verifyAndWithdraw(isVerifyCaptcha: Boolean = false) {
        dailyGold?: return
        // A null signInData skips the binding gate.
        if (signInData != null && !signInData!!.bind_ali){
            if (activity == null){
                return
            }
            // A positive choice starts Alipay binding. The outcome arrives in onBindSuccess or
            // onBindFailed.
            bindPayDialog = BindPayTypeDialog.show(activity!!, callback = {
                bindPayDialog?.dismiss()
                if (it) zfbBinder?.bind()
                else {
                    ConfirmSignInDialog.show(activity!!) {
                        if (it) {
                            bindPayDialog?.dismiss()
                            resultCallback?.invoke(1)
                        } else {
                            bindPayDialog?.show()
                        }
                    }
                }
            })
            return
        }
        if (dailyGold?.is_verify_phone == true){
            // An auth type other than 1 goes straight to SMS verification; only type 1 tries the
            // permission and token path.
            if (activity != null && YiDunAuthUtil.instance.getAuthType(activity!!) != 1){
                startMessageAuth()
                return
            }
            requestPermissions()
            return
        }
        submitWithdraw(isVerifyCaptcha)
    }

    private fun submitWithdraw(isVerifyCaptcha: Boolean) {
        // The captcha is shown only when the caller asks for it and the day still needs it.
        // onSignInResult asks for it after the first result.
        if (isVerifyCaptcha && dailyGold?.is_verify_captcha == true){
            showCaptcha()
            return
        }
        var money = dailyGold?.money?: 0F
        val realMoneyVersion = mAppConfigBean.isRta_is_tx
        val value = vm.rtaResult().value
        val zfbRatSwitch = mAppConfigBean.isZfb_rta_switch
        // Example: money 0.3 with a real-money flag false, an RTA hit and the switch on sends
        // "1.0".
        if (!realMoneyVersion && value == true && zfbRatSwitch) money = 1F
        val type = dailyGold?.type?: ""
        val moneyStr = money.toString()
        val withdrawId = dailyGold?.withdraw_id.toString()
        // The last argument is "1" for the first request of a flow and "2" once a first result has
        // come back.
        vm.signInWithdraw(type, moneyStr, withdrawId, "2", if (!signResultReceived) "1" else "2")
    }

    private fun updateYiDunAuth(isInitYiDun: Boolean){
        if (isInitYiDun) {
            // A new AlipayBindHelper is made only when the activity changes, because it holds that
            // activity.
            zfbBinder = AlipayBindHelper(activity, this)
            initYiDunAuth()
        }
        // Runs on every rebind, not only for a new activity.
        initObserver()
    }

    /**
     * Observers come off the old model before it is replaced, so results from the previous
     * screen's model no longer reach this helper.
     */
    private fun initObserver() {
        lifecycleOwner?.let {
            vm.signInResult().removeObservers(it)
            vm.phoneVerifyResult().removeObservers(it)
            vm.yiDunVerifyResult().removeObservers(it)
            vm.yiDunVerifyError().removeObservers(it)
            vm.rtaResult().removeObservers(it)
        }
        vm = SignInViewModel()
        // viewLifecycleOwner throws when the fragment has no view, so a fragment must be bound
        // only after its view exists.
        lifecycleOwner = if (fragment == null) activity else fragment?.viewLifecycleOwner
        lifecycleOwner?.let {
            vm.signInResult().observe(it) {
                onSignInResult(it)
            }
            vm.phoneVerifyResult().observe(it) {
                onPhoneVerifyResult(it)
            }
            vm.yiDunVerifyResult().observe(it) {
                onYiDunVerifyResult(it)
            }
            vm.yiDunVerifyError().observe(it) {
                onYiDunVerifyError(it)
            }
            vm.rtaResult().observe(it) {
                onRtaMoneyChanged(it)
            }
        }
    }

    /**
     * 签到结果
     * @param result NewSignInResultBean?
     */
    private fun onSignInResult(result: NewSignInResultBean?){
        // The first non-null result moves to phase two and reruns the gates with the captcha
        // allowed. A non-null result in phase two marks the day signed and shows success. A null
        // result in either phase ends the flow with 1.
        if (isUpdating) return
        if (activity?.isDestroyed == true) return
        if (!signResultReceived){
            signResultReceived = result != null
            if (result != null){
                verifyAndWithdraw(true)
            }else{
                resultCallback?.invoke(1)
            }
        }else{
            if (result != null){
                signUpDialog?.dismiss()
                dailyGold?.is_signed = 1
                // Example: result money "1" with an RTA hit sets isRta_is_tx, so later RTA checks
                // here and in submitWithdraw no longer apply.
                if (result.money?.toFloat() == 1F && vm.rtaResult().value == true)
                    mAppConfigBean.isRta_is_tx = true
                showWithdrawSuccessDialog(result)
            } else {
                resultCallback?.invoke(1)
            }
        }
    }

    /**
     * 一盾校验结果
     * @param result YiDunVerifyBean.Result?
     */
    private fun onYiDunVerifyResult(result: YiDunVerifyBean.Result?){
        if (isUpdating) return
        if (activity?.isDestroyed == true) return
        // Clearing is_verify_captcha lets the next submitWithdraw skip the captcha; a null result
        // changes nothing.
        if (result != null) {
            dailyGold?.is_verify_captcha = false
            verifyAndWithdraw(false)
        }
    }

    /**
     * 一盾校验错误结果
     * @param error YiDunVerifyErrorBean.Result?
     */
    private fun onYiDunVerifyError(error: YiDunVerifyErrorBean.Result?){
        if (isUpdating) return
        if (activity?.isDestroyed == true) return
        if (error != null) {
            //重置一盾校验对话框
            if (error.captcha_verify_out == true){
                try {
                    Captcha.getInstance().destroy()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(error.captcha_verify_out_text))
                ToastHelper.show(error.captcha_verify_out_text.toString())
        }
    }

    private fun onPhoneVerifyResult(verified: Boolean){
        if (isUpdating) return
        if (activity?.isDestroyed == true) return
        // On failure YiDun auth is started again and the flow waits for another verification.
        if (verified) {
            dailyGold?.is_verify_phone = false
            ToastHelper.show("手机号认证成功")
            verifyAndWithdraw(false)
        } else {
            YiDunAuthUtil.instance.initAuth(activity!!){}
        }
    }

    /**
     * RTA 结果回调
     */
    private fun onRtaMoneyChanged(rtaHit: Boolean){
        if (isUpdating) return
        if (activity?.isDestroyed == true) return
        val rtaCfg = mAppConfigBean
        // Example: an RTA hit, isRta_is_tx false and rta_money null shows "1.0"; without a hit the
        // day's own money is shown.
        val money = if (rtaHit && rtaCfg != null && !rtaCfg.isRta_is_tx){
            rtaCfg.rta_money ?: 1f
        }else dailyGold?.money
        val cddnType = rtaCfg?.ad_cddn_list?.cddn_ad_qdlxjtc ?: 1
        // These branches mirror showSignupDialog: type 3 plays an interstitial, other positive
        // types open the account dialog, and 0 or less continues at once.
        if (cddnType > 0 && cddnType != 3){
            showEnterAccountDialog(money.toString())
        }else if (cddnType == 3){
            ADHelper.showInterstitialAd(activity, 24002, callBack = {
                dailyGold?.jlsp_num = 0
                verifyAndWithdraw(false)
            })
        }else{
            dailyGold?.jlsp_num = 0
            verifyAndWithdraw(false)
        }
    }

    /**
     * 提现成功提示框
     */
    private fun showWithdrawSuccessDialog(signInResult: NewSignInResultBean){
        // Example: day 7 gives btnType 4 even with no reminder added; other days give 4 only once
        // a reminder exists, otherwise 0.
        val withdrawType = if (dailyGold?.day == 7 || CalendarRemindHelper.isRemindAdded(activity!!)) 4 else 0
        val result = try {
            // The bean is copied into a WithdrawResult by matching JSON field names. If the copy
            // fails or gives null, the method returns and no callback is sent.
            Gson().fromJson(Gson().toJson(signInResult), WithdrawResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }?: return
        result.withdrawType = 1
        result.btnType = withdrawType
        NewTwoWithdrawSuccessDialog.show(activity!!, result){
            // Closing the dialog sends 2 at once. Asking for the reminder defers 2 until
            // onSignCalendarRemindEvent reports success.
            if (!it) resultCallback?.invoke(2)
            else{
                calendarAddPending = true
                CalendarRemindHelper().addRemind(39321, activity!!, fragment, true)
            }
        }
    }

    /**
     * 写入系统日历结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: SignCalendarRemindEvent?) {
        if (activity?.isDestroyed == true) return
        event?: return
        // A failed calendar event leaves calendarAddPending set and sends no callback.
        if (event.isSuccess() && calendarAddPending) {
            calendarAddPending = false
            ToastHelper.show("已成功添加至日历")
            resultCallback?.invoke(2)
        }
    }

    /**
     * 验证码验证事件
     * @param event UserVerityEvent?
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (activity?.isDestroyed == true) return
        if (event != null && TextUtils.equals(event.getPosition(), EventId.POSITION_SIGN_IN_AUTH.toString())) {
            AppLogger.log("短信验证444", "")
            // Clearing the flag lets verifyAndWithdraw pass the phone gate and reach
            // submitWithdraw.
            dailyGold?.is_verify_phone = false
            verifyAndWithdraw(false)
        }
    }

    /**
     * 激励视频播放完成事件
     * @param event WatchVideoEvent?
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchVideoEvent(event: WatchVideoEvent?) {
        if (activity?.isDestroyed == true) return
        // Only a video shown from the sign-in position counts; it closes the sign-in dialog and
        // clears the ad flag before continuing.
        if (event?.getPosition() == EventId.POSITION_SIGN_IN_VIDEO) {
            signUpDialog?.dismiss()
            dailyGold?.jlsp_num = 0
            verifyAndWithdraw(false)
        }
    }

    override fun onBindSuccess() {
        if (activity?.isDestroyed == true) return
        ToastHelper.show("绑定支付宝成功")
        // Setting bind_ali lets this verifyAndWithdraw call pass the binding gate.
        signInData?.bind_ali = true
        verifyAndWithdraw(false)
    }

    override fun onBindFailed(msg: String) {
        if (activity?.isDestroyed == true) return
        // The bind dialog is shown again so the user can retry or decline.
        bindPayDialog?.show()
        ToastHelper.show("绑定支付宝失败")
    }

}
