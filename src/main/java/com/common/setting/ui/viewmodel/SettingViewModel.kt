/*
 * Loads the user's config through QdRequest and gives it back through a callback rather than
 * LiveData.
 */
package com.common.setting.ui.viewmodel

import com.garrilix.common.bean.ToolWalkUserModel
import com.google.gson.Gson
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfig
import unnamed.QdRequest

/**
 * The mine page's data: the user's config from the backend.
 */
class SettingViewModel : BaseViewModel() {

    /**
     * Asks the backend for the user's config and hands it to [onResult], or null when the request
     * fails; the config's user data is kept in [AppConfig] for the pages that read it.
     */
    fun fetchWalkUser(onResult: (ToolWalkUserModel.Result?) -> Unit) {
        QdRequest().loadSettingsList(object : QdRequest.RequestCallback<Any?> {
            override fun onSuccess(result: Any?, status: Int, msg: String?) {
                val gson = Gson()
                // The untyped result becomes a JSON tree once and is then read twice. It is parsed
                // into AppConfig.UserData, stored before the callback runs, and into
                // ToolWalkUserModel.Result for onResult.
                val json = gson.toJsonTree(result)
                AppConfig.userStore.userData = gson.fromJson(json, AppConfig.UserData::class.java)
                onResult(gson.fromJson(json, ToolWalkUserModel.Result::class.java))
            }

            override fun onFailed(fromServer: Boolean, status: Int, msg: String?) {
                onResult(null)
            }
        })
    }
}
