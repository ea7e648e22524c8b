/*
 * Holds the account-deletion page's state in LiveData and asks the backend, through QdRequest, to
 * delete the user; only a success reaches logOutResult.
 */
package com.common.setting.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.QdRequest

/**
 * The account-deletion page: whether its agreement is ticked, whether its page has loaded, and
 * the result of deleting the user.
 */
class LogOutViewModel : BaseViewModel() {
    val agreementChecked = MutableLiveData<Boolean>()

    val pageLoaded = MutableLiveData<Boolean>()

    /** Posted once the backend has deleted the user. */
    val logOutResult = MutableLiveData<Boolean>()

    fun clearUser() {
        QdRequest().deleteUser(object : QdRequest.RequestCallback<Any?> {
            override fun onSuccess(result: Any?, status: Int, msg: String?) {
                // Uses setValue, so this callback must run on the main thread; logOutResult only
                // ever holds true.
                logOutResult.value = true
            }

            override fun onFailed(fromServer: Boolean, status: Int, msg: String?) {
            }
        })
    }
}
