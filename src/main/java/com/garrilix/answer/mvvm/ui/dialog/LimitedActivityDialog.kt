/*
 * A sign-up popup that reports its three buttons to whichever of two listener types built it. Each
 * public constructor fills exactly one of callback and listener. Every click therefore reaches one
 * side, and the safe calls skip the null one.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/**
 * The sign-up popup of the limited challenge: join, read its rules, or close. The home page hears
 * it through [Callback], the wallet through [OnActionListener].
 */
@SuppressLint("ViewConstructor")
class LimitedActivityDialog private constructor(
    activity: Activity,
    private val callback: Callback?,
    private val listener: OnActionListener?
) : BaseCenterPopupView(activity) {

    constructor(activity: Activity, callback: Callback) : this(activity, callback, null)

    constructor(activity: Activity, listener: OnActionListener) : this(activity, null, listener)

    interface Callback {
        fun onConfirm()
        fun onRuleClick()
        fun onDismiss()
    }

    interface OnActionListener {
        fun onCancel()
        fun onRuleClick()
        fun onJoinClick()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_limited_activity

    override fun onCreate() {
        // Join and rule leave the popup open; it closes only through tv_close or the caller.
        findViewById<View>(R.id.tv_join).setOnClickListener {
            callback?.onConfirm()
            listener?.onJoinClick()
        }
        findViewById<View>(R.id.tv_rule).setOnClickListener {
            callback?.onRuleClick()
            listener?.onRuleClick()
        }
        findViewById<View>(R.id.tv_close).setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    /**
     * Callback users hear about every dismissal here, whatever caused it. Listener users only get
     * onCancel, and only from the close button.
     */
    override fun onDismiss() {
        callback?.onDismiss()
    }
}
