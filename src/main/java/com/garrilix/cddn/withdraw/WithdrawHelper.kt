/*
 * Runs a withdrawal from a single shared instance. startWithdraw stores the withdrawal info and
 * the callback, and checkWithdrawPrerequisites then checks its gates in order: Alipay or WeChat
 * binding (chosen by pay_type), then phone verification, then submission through the shared
 * NWithdrawViewModel. Each unmet gate starts its own flow: a binder, the SMS auth screen, or a
 * YiDun number fetch after a phone permission request. When that flow succeeds, its handler sets
 * the matching flag on withdrawInfo and calls checkWithdrawPrerequisites again. View-model results
 * arrive through LiveData observers bound to the current activity or fragment view, and EventBus
 * events deliver the WeChat code and the SMS verification outcome.
 */
package com.garrilix.cddn.withdraw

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
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.NWithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.NWithdrawInfoBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.EventId
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.reference.KWeakReference
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.presenter.WxBindPresenter
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppLogger
import unnamed.BindWxListener
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import unnamed.AlipayBindHelper
import unnamed.SingletonHolder
import unnamed.BindZfbListener

class WithdrawHelper private constructor() : BindWxListener, BindZfbListener {

    private val activityRef = KWeakReference<FragmentActivity>()
    private var activity: FragmentActivity? by activityRef
    private val fragmentRef = KWeakReference<Fragment>()
    private var fragment: Fragment? by fragmentRef
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var fragmentPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var zfbBinder: AlipayBindHelper? = null
    private var wxBinder: WxBindPresenter? = null
    private var captchaListener: CaptchaListener? = null
    /**
     * True only while startWithdraw rebinds. The four LiveData handlers drop anything they receive
     * while it is set.
     */
    private var isAttaching: Boolean = false
    private val lifecycleOwnerRef = KWeakReference<LifecycleOwner>()
    private var lifecycleOwner: LifecycleOwner? by lifecycleOwnerRef
    private val logTag = WithdrawHelper::class.java.simpleName
    private var withdrawInfo: NWithdrawInfoBean? = null
    /**
     * False on the first submission of a withdrawal. It becomes true once a non-null result starts
     * the second pass, so that pass is sent with "2" and its result ends the flow.
     */
    private var isRetry: Boolean = false
    /**
     * Result code 1 ends the withdrawal without data. Code 2 carries the second-pass result
     * serialized as JSON.
     */
    private var resultCallback: ((result: Int, errorMessage: String?) -> Unit)? = null

    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    companion object : SingletonHolder<WithdrawHelper>(::WithdrawHelper) {
        private val gson by lazy { Gson() }
        /**
         * Replaced by observeViewModel on each rebind, so it is never final.
         */
        private var viewModel = NWithdrawViewModel()
    }

    /**
     * The first non-null result starts a second pass through checkWithdrawPrerequisites, and only
     * that pass may show a captcha. A null result on either pass reports code 1.
     */
    private fun onWithdrawResult(withdraw: NWithdrawResultBean?) {
        if (isAttaching) {
            return
        }
        if (activity?.isDestroyed == true) {
            return
        }
        if (!isRetry) {
            isRetry = withdraw != null
            if (withdraw != null) {
                checkWithdrawPrerequisites(true)
            } else {
                //单纯提现失败，不重试
                resultCallback?.invoke(1, null)
            }
        } else {
            //重试
            if (withdraw != null) {
                // An exception thrown by the JSON conversion or by the caller's callback is
                // swallowed here.
                runCatching {
                    resultCallback?.invoke(2, gson.toJson(withdraw))
                }
            } else {
                //重试失败，结束本次提现回调
                resultCallback?.invoke(1, null)
            }
        }
    }

    /**
     * Called with true only on the second pass. Even then a captcha is shown only when the info
     * asks for one. In that case this call sends nothing, and the submission happens later, after
     * the captcha is verified.
     */
    private fun submitWithdraw(needCaptchaVerify: Boolean) {
        if (needCaptchaVerify && withdrawInfo?.is_verify_captcha == true) {
            showCaptcha()
            return
        }
        // Missing fields are sent as "" and "0.00", and a null pay_type is sent as 1, the WeChat
        // account that checkWithdrawPrerequisites checked.
        viewModel.submit(
            withdrawInfo?.type ?: "",
            withdrawInfo?.money ?: "0.00",
            withdrawInfo?.withdraw_id ?: "",
            "${withdrawInfo?.pay_type ?: 1}", if (isRetry) "2" else "1"
        )
    }

    /**
     * When captcha_verify_out is true, the shared Captcha instance is torn down before any message
     * text is shown.
     */
    private fun onCaptchaVerifyError(errorInfo: YiDunVerifyErrorBean.Result?) {
        if (isAttaching) {
            return
        }
        if (activity?.isDestroyed == true) {
            return
        }
        errorInfo?.run {
            if (captcha_verify_out == true) {
                try {
                    Captcha.getInstance().destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(captcha_verify_out_text)) {
                ToastHelper.show(captcha_verify_out_text.toString())
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun requestPermissions() {
        val permission = mutableListOf<String>()
        activity ?: return
        //检查权限
        val readPhoneStatePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            android.Manifest.permission.READ_PHONE_NUMBERS
        } else {
            android.Manifest.permission.READ_PHONE_STATE
        }
        try {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    readPhoneStatePermission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permission.add(readPhoneStatePermission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The YiDun token counts as usable only when both the token and the access code are
        // non-empty. Otherwise the flow falls back to the SMS auth screen.
        if (permission.isEmpty()) {
            //权限已授予
            YiDunAuthUtil.instance.getToken { YDToken, accessCode ->
                if (YDToken.isNotEmpty() && accessCode.isNotEmpty()) {
                    onYiDunAuthSuccess(YDToken, accessCode)
                } else {
                    //取号失败
                    onYiDunAuthFallback(YDToken, accessCode)
                }
            }
            return
        }
        // The launcher is picked by whether a fragment is stored, so registerPermissionLaunchers
        // must have been called with the same activity or fragment. If the matching launcher is
        // null, nothing is launched.
        runCatching {
            if (fragment == null)
                permissionLauncher?.launch(permission.toTypedArray())
            else
                fragmentPermissionLauncher?.launch(permission.toTypedArray())
        }
    }

    /**
     * The grant map is ignored: the token fetch runs whether or not the user granted the
     * permission.
     */
    private fun onActivityPermissionResult(result: Map<String, Boolean>) {
        YiDunAuthUtil.instance.getToken { YDToken, accessCode ->
            if (YDToken.isNotEmpty() && accessCode.isNotEmpty()) {
                onYiDunAuthSuccess(YDToken, accessCode)
            } else {
                //取号失败
                onYiDunAuthFallback(YDToken, accessCode)
            }
        }
    }

    /**
     * Same as the activity variant: the token fetch runs regardless of the grant result.
     */
    private fun onFragmentPermissionResult(result: Map<String, Boolean>) {
        YiDunAuthUtil.instance.getToken { YDToken, accessCode ->
            if (YDToken.isNotEmpty() && accessCode.isNotEmpty()) {
                onYiDunAuthSuccess(YDToken, accessCode)
            } else {
                //取号失败
                onYiDunAuthFallback(YDToken, accessCode)
            }
        }
    }

    private fun requestPermissionsIfActive() {
        if (activity?.isDestroyed == true) {
            return
        }
        requestPermissions()
    }

    /**
     * Gates run in a fixed order: binding, then phone verification, then submission. Each unmet
     * gate returns early, and its success path calls back in here. With pay_type 2, only bind_zfb
     * is checked. Any other pay_type, including null, checks bind_wx.
     */
    private fun checkWithdrawPrerequisites(needHandleCaptcha: Boolean) {
        if (withdrawInfo == null) {
            return
        }
        if (withdrawInfo?.pay_type == 2) {
            if (withdrawInfo?.bind_zfb == false) {
                //需要绑定支付宝
                zfbBinder?.bind()
                return
            }
        } else {
            if (withdrawInfo?.bind_wx == false) {
                //需要绑定微信
                wxBinder?.bind(EventId.BIND_WX.toString())
                return
            }
        }
        // The phone gate stays closed until is_verify_phone is cleared, either by
        // onPhoneVerifyChanged or by onUserVerityEvent.
        if (withdrawInfo?.is_verify_phone == true) {
            if (activity != null) {
                val verifyStatus = YiDunAuthUtil.instance.getAuthType(activity!!)
                // Any auth type other than 1 goes straight to the SMS screen. Without an activity,
                // this check is skipped, and requestPermissions then returns at once.
                if (verifyStatus != 1) {
                    //打开短信认证页
                    openMessageAuth()
                    return
                }
            }
            //检查权限状态
            requestPermissionsIfActive()
            return
        }
        // needHandleCaptcha is passed through, so only the retry pass can stop for a captcha.
        submitWithdraw(needHandleCaptcha)
    }

    /**
     * The view model is shared through the companion, so observers of the previous owner are
     * removed first; otherwise results would also reach the old screen. It is then made anew, so
     * that no earlier screen's result replays to the new owner.
     */
    private fun observeViewModel() {
        lifecycleOwner?.run {
            viewModel.apply {
                withdrawResult.removeObservers(this@run)
                phoneVerify.removeObservers(this@run)
                yiDunVerify.removeObservers(this@run)
                yiDunError.removeObservers(this@run)
            }
        }
        viewModel = NWithdrawViewModel()
        // With a fragment, results are tied to its view lifecycle rather than to the fragment
        // itself.
        lifecycleOwner = if (fragment == null) {
            activity
        } else {
            fragment?.viewLifecycleOwner
        }
        lifecycleOwner?.also {
            viewModel.apply {
                withdrawResult.observe(it) { onWithdrawResult(it) }
                phoneVerify.observe(it) { onPhoneVerifyChanged(it) }
                yiDunVerify.observe(it) { onYiDunVerifyResult(it) }
                yiDunError.observe(it) { onCaptchaVerifyError(it) }
            }
        }
    }

    private fun openMessageAuth() {
        val intent = Intent(activity, MessageAuthActivity::class.java)
        intent.putExtra("position", EventId.USER_VERIFY.toString())
        activity?.startActivity(intent)
    }

    /**
     * Binders and YiDun initialization are created only when the activity changes. A fragment
     * change only re-observes the view model.
     */
    private fun initBinders(needInit: Boolean) {
        if (needInit) {
            zfbBinder = AlipayBindHelper(activity, this)
            wxBinder = WxBindPresenter(activity, this)
            initYiDunAuth()
        }
        observeViewModel()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        YiDunAuthUtil.instance.apply {
            initAuth(activity!!) {}
        }
    }

    /**
     * A non-null result marks the captcha as done, so the next pass through the gates submits
     * directly, still flagged as retry.
     */
    private fun onYiDunVerifyResult(yiDunResult: YiDunVerifyBean.Result?) {
        if (isAttaching) {
            return
        }
        if (activity?.isDestroyed == true) {
            return
        }
        yiDunResult?.run {
            withdrawInfo?.is_verify_captcha = false
            checkWithdrawPrerequisites(false)
        }
    }


    /**
     * Marks the jump as external before the captcha opens. The listener is created once and reused
     * on later calls.
     */
    private fun showCaptcha() {
        AppConstants.setExternalJump(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    AppLogger.log(logTag, "YiDunVerify onReady")
                }

                // A non-empty validate token is sent to the server with the info's captcha_id, or
                // "" if that is null. An empty token is reported to the view model as a failure.
                override fun onValidate(result: String, validate: String, msg: String) {
                    AppLogger.log(logTag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    if (!TextUtils.isEmpty(validate)) {
                        AppLogger.log(logTag, "YiDunVerify 验证成功 ")
                        withdrawInfo?.also {
                            viewModel.verifyCaptcha(
                                validate,
                                it.captcha_id ?: ""
                            )
                        }
                    } else {
                        AppLogger.log(logTag, "YiDunVerify 验证失败 ")
                        viewModel.onCaptchaFailed()
                    }
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    // Every close except VERIFY_SUCCESS_CLOSE reports code 1, including a user
                    // close and a loading close.
                    if (closeType != Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        resultCallback?.invoke(1, null)
                    }

                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        ///用户关闭验证码
                        AppLogger.log(logTag, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        ///校验通过，流程自动关闭
                        AppLogger.log(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        AppLogger.log(logTag, "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    AppLogger.log(logTag, "YiDunVerify code = $code msg = $msg")
                }
            }
        }
        // The captcha starts only when captcha_id is non-empty. It is built against the current
        // activity.
        withdrawInfo?.captcha_id?.takeIf { !TextUtils.isEmpty(it) }?.also { captchaId ->
            val isModeCaptcha =
                CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == withdrawInfo?.verify_mode
            AppLogger.log(
                logTag,
                "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha"
            )
            CaptchaConfiguration.Builder().captchaId(captchaId)
                .size("small")
                .mode(
                    if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                )
                .listener(captchaListener).timeout(10000)
                .debug(AppConstants.isDebug())
                .build(activity).also {
                    Captcha.getInstance().init(it).validate()
                }
        }

    }

    /**
     * A false result re-initializes YiDun auth and leaves the phone gate closed. A true result
     * opens the gate and continues.
     */
    private fun onPhoneVerifyChanged(verifyResult: Boolean) {
        if (isAttaching) {
            return
        }
        if (activity?.isDestroyed == true) {
            return
        }
        if (!verifyResult) {
            YiDunAuthUtil.instance.apply {
                initAuth(activity!!) {}
            }
            return
        }
        withdrawInfo?.is_verify_phone = false
        ToastHelper.show("手机号认证成功")
        checkWithdrawPrerequisites(false)
    }

    /**
     * Must be called while the activity or fragment is still being created, because AndroidX only
     * allows registerForActivityResult before the owner is started. Pass the same fragment (or
     * null) as to startWithdraw.
     */
    @SuppressLint("CheckResult")
    fun registerPermissionLaunchers(
        activity: FragmentActivity,
        fragment: Fragment?,
    ) {
        if (fragment == null) {
            permissionLauncher =
                activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onActivityPermissionResult(it) }
        } else {
            fragmentPermissionLauncher =
                fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onFragmentPermissionResult(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (activity?.isDestroyed == true) {
            return
        }
        if (wxBinder == null) {
            return
        }
        // Only a non-empty code whose position equals the BIND_WX id is accepted. That is the same
        // id passed to wxBinder.bind in checkWithdrawPrerequisites.
        if (event == null || TextUtils.isEmpty(event.code) || !TextUtils.equals(
                event.position,
                "${EventId.BIND_WX}"
            )
        ) {
            return
        }
        wxBinder?.handleCode(event.code)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (activity?.isDestroyed == true) {
            return
        }
        // The position must match the USER_VERIFY id that openMessageAuth puts in the intent
        // extra.
        if (event == null || !TextUtils.equals(event.position, EventId.USER_VERIFY.toString())) {
            return
        }
        withdrawInfo?.is_verify_phone = false
        checkWithdrawPrerequisites(false)
    }

    /**
     * Sets bind_wx so the binding gate passes, then moves on to the phone gate.
     */
    override fun onWxBindSuccess(result: WechatBean?) {
        if (activity?.isDestroyed == true) {
            return
        }
        ToastHelper.show("绑定微信成功")
        withdrawInfo?.bind_wx = true
        checkWithdrawPrerequisites(false)
    }

    /**
     * A failed WeChat binding ends the withdrawal with code 1.
     */
    override fun onWxBindFailed(errorMsg: String?) {
        if (activity?.isDestroyed == true) {
            return
        }
        resultCallback?.invoke(1, null)
        ToastHelper.show("绑定微信失败")
    }

    /**
     * Each call resets the retry state and replaces the callback and info. With a null activity it
     * returns before changing anything.
     */
    fun startWithdraw(
        activity: FragmentActivity?,
        fragment: Fragment?,
        bean: NWithdrawInfoBean?,
        listener: ((result: Int, errorMessage: String?) -> Unit)?
    ) {
        activity ?: return
        // Set while the binders and observers are rebuilt, and cleared before the first gate
        // check.
        isAttaching = true
        // When both activity and fragment are unchanged, and the fragment's view too, nothing is
        // rebound; the listener is always this call's.
        if (this.activity != activity) {
            this.activity = activity
            this.fragment = fragment
            initBinders(true)
        } else if (this.fragment != fragment || (lifecycleOwner?.lifecycle?.currentState ?: Lifecycle.State.DESTROYED) == Lifecycle.State.DESTROYED) {
            this.fragment = fragment
            initBinders(false)
        }
        resultCallback = listener
        isRetry = false
        isAttaching = false
        withdrawInfo = bean
        checkWithdrawPrerequisites(false)
    }

    /**
     * Sets bind_zfb so the Alipay gate passes, then continues with the remaining gates.
     */
    override fun onBindSuccess() {
        if (activity?.isDestroyed == true) {
            return
        }
        ToastHelper.show("绑定支付宝成功")
        withdrawInfo?.bind_zfb = true
        checkWithdrawPrerequisites(false)
    }

    /**
     * A failed Alipay binding ends the withdrawal with code 1.
     */
    override fun onBindFailed(errorMsg: String) {
        if (activity?.isDestroyed == true) {
            return
        }
        resultCallback?.invoke(1, null)
        ToastHelper.show("绑定支付宝失败")
    }

    /**
     * Both arguments are ignored. The fallback is always the SMS auth screen.
     */
    fun onYiDunAuthFallback(authToken: String?, operator: String?) {
        if (activity?.isDestroyed == true) {
            return
        }
        //取号失败，走本地认证
        openMessageAuth()
    }

    /**
     * Null arguments are sent as "".
     */
    fun onYiDunAuthSuccess(authToken: String?, operator: String?) {
        if (activity?.isDestroyed == true) {
            return
        }
        viewModel.submitYiDunAuth(authToken ?: "", operator ?: "")
    }
}
