/*
 * Runs the account-deletion screen. A web view loads the deletion page, and the agreement flag is
 * toggled from the layout. A tips dialog asks for confirmation before the view model's clearUser
 * runs. When logOutResult emits, a success dialog appears, and its callback clears the stored data
 * and session and then hands off to AppManager. The page URL is read from KvStorage, where
 * ToolMineFragment writes it under the same key after its user fetch.
 */
package com.common.setting.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.blankj.utilcode.util.u1465
import com.common.setting.R
import com.common.setting.databinding.FragmentLogOutBinding
import com.common.setting.ui.viewmodel.LogOutViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.AppManager
import com.garrilix.jxcd.ui.dialog.LogOutSuccessDialog
import com.garrilix.jxcd.ui.dialog.LogOutTipsDialog
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.AppConfig
import unnamed.KvStorage
import unnamed.StatusBarUtils
import unnamed.UserSession
import unnamed.WebLoadingListener

/**
 * 注销
 *
 *
 */
class ToolLogOutFragment : BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>(),
    WebLoadingListener {

    override fun initData() {
        super.initData()
        // The URL falls back to the empty default when ToolMineFragment has not stored it before
        // this screen opens.
        val url = KvStorage.getString("注销", "")
        mDatabind.webView.loadUrl(url)
        // The listener is attached after loadUrl is called. onPageFinished is the only callback
        // that does anything: it sets pageLoaded.
        mDatabind.webView.setWebLoadingListener(this)
    }

    override fun createObserver() {
        super.createObserver()
        //注销请求结果
        mViewModel.logOutResult.observe(viewLifecycleOwner) {
            showLogOutSuccessDialog()
        }
    }

    private fun showLogOutSuccessDialog() {
        // If the fragment is no longer attached to an activity, no dialog is shown and none of the
        // cleanup runs.
        activity?.let { activity ->
            LogOutSuccessDialog(activity) {
                // Cleanup runs only when the success dialog's callback fires. The guide flag is
                // written after KvStorage.clear(), so it survives, and AppManager.onLogOut() runs
                // last, after the stores and session are reset.
                AppConfig.userStore.setNewConfig(false);
                KvStorage.clear()
                KvStorage.putBoolean("KEY_SHOW_GUIDE", true)
                AppConfig.reset()
                UserSession.getInstance().clear()
                u1465.ᮎ()
                AppManager.getInstance().onLogOut()
            }.show()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.proxy = ProxyClick()

        activity?.let {
            // The color is set first, and then the transparent status bar style is applied to the
            // same window.
            it.window.statusBarColor = Color.parseColor("#171720")
            StatusBarUtils.setTransparentStatusBar(it)
        }

        mDatabind.titleBar.titleBarView.setTitle("注销提醒")
        mDatabind.titleBar.titleBarView.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                // The title bar's left button closes the host activity, just as back does on the
                // other settings screens.
                activity?.finish()
            }
        })

    }

    override fun layoutId(): Int {
        return R.layout.fragment_log_out
    }



    /**
     * 事件监听处理
     */
    inner class ProxyClick {

        /**
         * 显示注销提示对话框
         */
        fun toClearUser() {
            activity?.let { it ->
                LogOutTipsDialog(it) {
                    // clearUser runs only from the confirm callback of the tips dialog. The
                    // success dialog is opened by the logOutResult observer, not here.
                    mViewModel.clearUser()
                }.show()
            }
        }

        /**
         * 切换协议选中状态
         */
        fun toggleAgreement() {
            // Null counts as unchecked. Null and false both become true, and true becomes false.
            mViewModel.agreementChecked.value =
                mViewModel.agreementChecked.value != true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
      
    }

    /**
     * This callback, like the error, resource and progress callbacks below, is empty. Load
     * failures therefore leave pageLoaded unchanged.
     */
    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
    }

    override fun onPageFinished(view: WebView?,  url: String?) {
        // This is set to true on every finished load and is never set back to false in this class.
        mViewModel.pageLoaded.value=true
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
    }

    override fun onLoadResource(view: WebView?, url: String?) {
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
    }


}
