/*
 * A popup showing the gold a draw gave, with a receive button. setData stores the values before
 * showing, and onCreateView reads them. A click goes through the static handleClick, which marks
 * the gold received and then dismisses. Every dismissal, however it happens, reports position and
 * received to the listener set by setOnGoldDismissListener.
 */
package com.ralrolio.common_business.ninelottery.dialog.gold

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralrolio.common_business.R
import org.aspectj.lang.JoinPoint

/**
 * The gold a draw gave: taking it closes the popup as received; closing it otherwise does not.
 * The listener hears where it was opened from and whether the gold was taken.
 */
class NineLotteryGoldDialogFragment : DialogFragment(), View.OnClickListener {
    private var gold: String? = null
    private var position = 0
    private var title = ""
    /**
     * False until the receive button is clicked, so a back press or an outside tap reports false.
     */
    private var received = false
    private var onDismiss: ((Int, Boolean) -> Unit)? = null

    /** [gold] from the popup [title] at [position]; [double] and [did] go with its report. */
    fun setData(gold: String?, position: Int, double: Boolean, title: String, did: String) {
        this.gold = gold
        this.position = position
        this.title = title
    }

    fun setOnGoldDismissListener(listener: (Int, Boolean) -> Unit) {
        onDismiss = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_nine_lottery_gold, container, false).apply {
            // Read once when the view is built, so setData must come before the dialog is shown.
            findViewById<TextView>(R.id.gold_tv).text = "+$gold 金币"
            findViewById<View>(R.id.receive_tv).setOnClickListener(this@NineLotteryGoldDialogFragment)
        }

    override fun onClick(view: View) = handleClick(this, view, null)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal. With no listener set, the result is dropped.
        onDismiss?.invoke(position, received)
    }

    companion object {
        fun newInstance() = NineLotteryGoldDialogFragment()

        /** The receive button's click. */
        @JvmStatic
        fun handleClick(fragment: NineLotteryGoldDialogFragment, view: View, joinPoint: JoinPoint?) {
            // Set before dismiss(), so the report that the dismissal triggers carries true.
            fragment.received = true
            fragment.dismiss()
        }
    }
}
