/*
 * Shows the current app version, the filing number from the stored user data when there is one,
 * and a list of about entries given by the caller. The back action closes the whole host activity.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.common.setting.R
import com.common.setting.databinding.FragmentAboutUsBinding
import com.garrilix.common.bean.ToolWalkUserModel
import com.garrilix.common.utils.VersionUtils
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AboutListHelper
import unnamed.AppConfig
import unnamed.StatusBarUtils

/**
 * The list comes from the caller, and an empty list hides the list view instead of showing an
 * empty one. One that the system makes again has no list.
 */
class AboutUsFragment(private val aboutList: MutableList<ToolWalkUserModel.Result.About> = mutableListOf()) :
    BaseDbFragment<BaseViewModel, FragmentAboutUsBinding>() {

    private fun initStatusBar() {
        StatusBarUtils.initStatusBar(mActivity)
    }

    override fun initData() {
        super.initData()


        mDatabind.title.text = "当前版本：v${VersionUtils.getVersionName(mActivity)}";
        // The filing line is set only when user data exists and its app_beian is non-empty.
        // Otherwise the description keeps whatever text the layout gives it.
        if (AppConfig.userStore.userData!=null&&!TextUtils.isEmpty(AppConfig.userStore.userData.app_beian)){
            mDatabind.description.text="APP备案号："+AppConfig.userStore.userData.app_beian
        }
        // An empty list means the list view is set to GONE and AboutListHelper is never called.
        if (aboutList.isNotEmpty()) {
            mDatabind.rclData.visibility = View.VISIBLE
            val recyclerView = mDatabind.rclData

            
            // The fragment itself is passed along with the activity, so the helper gets the
            // lifecycle owner as well as a context.
            AboutListHelper.setupLists(
                this,
                mActivity,
                recyclerView,
                aboutList
            )
        } else {
            mDatabind.rclData.visibility = View.GONE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.proxy = BackProxy()
        initStatusBar()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_about_us
    }

    inner class BackProxy {
        fun onBackClick() {
            // Back finishes the activity, not just this fragment, so any screen stacked under it
            // in the same activity goes too.
            mActivity.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
       
    }


}
