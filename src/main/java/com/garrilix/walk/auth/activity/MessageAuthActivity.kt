/*
 * Each button makes one backend call with the phone number as typed at tap time. The first asks
 * for a code and toasts the outcome. The second sends the number and the code and, on a non-null
 * result, posts the verified event and closes. A null result counts as failure and shows its
 * message.
 */
package com.garrilix.walk.auth.activity

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.apiCall
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus

/**
 * Verifies the user's phone by SMS: the backend sends a code to the number, and the code typed
 * back is checked there. Success is posted as a UserVerityEvent for the screen at the "position"
 * extra, and the page closes.
 */
class MessageAuthActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_auth)
        val phone = findViewById<EditText>(R.id.et_phone)
        findViewById<android.view.View>(R.id.tv_send_code).setOnClickListener {
            apiCall<Any>("sendSmsCode", mapOf("phone" to phone.text.toString())) { result, msg ->
                ToastHelper.show(if (result != null) getString(R.string.sms_code_sent) else msg.orEmpty())
            }
        }
        findViewById<android.view.View>(R.id.tv_confirm).setOnClickListener {
            val code = findViewById<EditText>(R.id.et_code).text.toString()
            apiCall<Any>("verifySmsCode", mapOf("phone" to phone.text.toString(), "code" to code)) { result, msg ->
                if (result == null) return@apiCall ToastHelper.show(msg.orEmpty())
                // The position extra is passed on as read, and is null if the intent has none.
                EventBus.getDefault().post(UserVerityEvent(true, intent.getStringExtra("position")))
                // The page finishes only after the event is posted.
                finish()
            }
        }
    }
}
