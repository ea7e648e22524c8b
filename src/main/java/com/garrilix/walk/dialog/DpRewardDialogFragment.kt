/*
 * Shows the floating reward's amount with two choices and reports the choice to one
 * DialogClickListener, set through setClickListener. The money must come through show(manager,
 * tag, money) before the view is built, because onCreateView formats it into the text.
 */
package com.garrilix.walk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilix.walk.R
import unnamed.DialogClickListener

/** The floating reward's popup: its money, taken after a video, or doubled after another. */
class DpRewardDialogFragment : DialogFragment() {
    private var money: String? = null
    private var listener: DialogClickListener? = null

    fun setClickListener(listener: DialogClickListener) {
        this.listener = listener
    }

    fun show(manager: FragmentManager, tag: String, money: String?) {
        this.money = money
        show(manager, tag)
    }

    /**
     * False before the dialog exists, since dialog is then null.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_dp_reward, container, false).apply {
            findViewById<TextView>(R.id.tv_money).text = getString(R.string.dp_reward_money, money)
            findViewById<View>(R.id.tv_normal).setOnClickListener {
                listener?.onNormalReward()
                // The listener hears the choice before dismiss, so its onDismiss always comes
                // after onNormalReward or onDoubleReward; closing the dialog any other way gives
                // onDismiss alone.
                dismiss()
            }
            findViewById<View>(R.id.tv_double).setOnClickListener {
                listener?.onDoubleReward()
                dismiss()
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance() = DpRewardDialogFragment()
    }
}
