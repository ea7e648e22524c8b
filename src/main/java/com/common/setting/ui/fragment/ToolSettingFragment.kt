/*
 * Lists the setting rows given by the caller and sends each click to an action chosen by the row's
 * label. The labels lead to clearing the cache, deleting the account, revoking the privacy
 * agreement, or, for any other label, opening the row's URL in WebViewActivity. The back action
 * closes the host activity.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.setting.R
import com.common.setting.databinding.ToolFragmentSettingBinding
import com.common.setting.ui.adapter.ToolSettingAdapter
import com.game.home.utils.SettingUtil
import com.garrilix.common.bean.ToolWalkUserModel
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.StatusBarUtils

class ToolSettingFragment(private val settingList: MutableList<ToolWalkUserModel.Result.About>) :
    BaseDbFragment<BaseViewModel, ToolFragmentSettingBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.proxy = BackProxy()
        initStatusBar()
    }

    override fun initData() {
        super.initData()
        // An empty list hides the recycler view, and no adapter or click listener is set.
        if (settingList.isNotEmpty()) {
            initRecyclerView()
        } else {
            mDatabind.recyclerView.visibility = View.GONE
        }
    }

    //>>>>>>>>>>>>>>>>>>>>>BackProxy<<<<<<<<<<<<<<<<<<<<<<<
    inner class BackProxy {
        fun onBackClick() {
            // Back finishes the host activity, not just this fragment.
            mActivity.finish()
        }
    }



    private fun initRecyclerView() {
        mDatabind.recyclerView.visibility = View.VISIBLE
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        // The lazy adapter is first created here, because initRecyclerView is its only user.
        mDatabind.recyclerView.adapter = settingAdapter
        // The adapter is given the caller's list object itself.
        settingAdapter.setList(settingList)
        settingAdapter.setOnItemClickListener { adapter, view, position ->
			when (settingAdapter.data[position].text) { 

                "清除缓存" -> {
                    // The tv_more view is looked up inside the clicked row and passed to
                    // SettingUtil along with the activity.
                    SettingUtil.clearCache(
                        this.mActivity,
                        view.findViewById<TextView>(R.id.tv_more),
                    )
                }



                "注销账号" -> {
                    // Both deletion labels lead to the same SettingUtil call.
                    SettingUtil.logOutAccount(
                        this.mActivity,
                    )
                }

                "注销账户" -> {
                    SettingUtil.logOutAccount(
                        this.mActivity,
                    )
                }



                "撤回隐私协议授权" -> {
                    // Revoking the privacy agreement is handed to SettingUtil with only the
                    // activity.
                    SettingUtil.revokePrivacyAgreement(
                        this.mActivity,
                    )
                }



                else -> {
                    // The row's text becomes the page title, and its URL is opened as given, even
                    // if it is null or empty.
                    WebViewActivity.start(
                        activity,
                        settingAdapter.data[position].url,
                        settingAdapter.data[position].text,
                        true
                    )
                }


            }
        }
    }

    private val settingAdapter by lazy {
        ToolSettingAdapter()
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_setting
    }

    private fun initStatusBar() {
        StatusBarUtils.initStatusBar(mActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
       
    }
}
