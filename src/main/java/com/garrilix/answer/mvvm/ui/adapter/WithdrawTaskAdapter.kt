/*
 * Fills each withdraw rule row through its data binding, sets the amount, progress and button text
 * directly, then binds at once.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemWithdrawTaskBinding
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean

/** The wallet's withdraw rules: the amount, the levels passed toward it, and its button. */
class WithdrawTaskAdapter : BaseQuickAdapter<AnswerWithdrawBean.Result.Rule_list, BaseDataBindingHolder<ItemWithdrawTaskBinding>>(
    R.layout.item_withdraw_task
) {
    override fun convert(holder: BaseDataBindingHolder<ItemWithdrawTaskBinding>, item: AnswerWithdrawBean.Result.Rule_list) {
        // A row with no binding is left unfilled.
        val binding = holder.dataBinding ?: return
        binding.setRuleList(item)
        binding.cashText.text = "${item.money}元"
        // Null counts become 0. For example, need_num 10 and cg_num 3 show 3 of 10.
        binding.passProgressBar.max = item.need_num ?: 0
        binding.passProgressBar.progress = item.cg_num ?: 0
        // A null status picks the first label of withdraw_task_buttons.
        binding.statusButton.text = context.resources.getStringArray(R.array.withdraw_task_buttons)[item.withdraw_status ?: 0]
        // Applies setRuleList now, so the row is bound before it is drawn rather than on a later
        // frame.
        binding.executePendingBindings()
    }
}
