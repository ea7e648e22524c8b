/*
 * Collects a phone number and an SMS code through two separate buttons. One button requests the
 * code directly with apiCall. The other passes both fields to the view model, whose
 * bindPhoneResult carries the outcome.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.EditText
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.network.apiCall

/** Binds a phone before the first withdraw: an SMS code is sent to it, and the code binds it. */
@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(activity: Activity, private val viewModel: AnswerHomeViewModel) :
    BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_security_verification

    override fun onCreate() {
        val phone = findViewById<EditText>(R.id.et_phone)
        findViewById<View>(R.id.tv_send_code).setOnClickListener {
            // The phone number is read when the button is tapped, so the request uses whatever the
            // field holds at that moment.
            apiCall<Any>("sendSmsCode", mapOf("phone" to phone.text.toString())) { _, _ -> }
        }
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // Confirm does not close the popup; observers of bindPhoneResult get true or false.
            viewModel.bindPhone(phone.text.toString(), findViewById<EditText>(R.id.et_code).text.toString())
        }
        findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
