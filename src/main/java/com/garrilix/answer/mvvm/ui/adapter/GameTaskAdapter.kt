/*
 * Binds each task row's title, reward and button label, with the label chosen by the task's
 * status.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.GameTaskBean

/** The task popup's rows: the task, its reward, and a button by its status. */
class GameTaskAdapter :
    BaseQuickAdapter<GameTaskBean.Result.TaskItemBean, BaseViewHolder>(R.layout.item_game_task) {

    override fun convert(holder: BaseViewHolder, item: GameTaskBean.Result.TaskItemBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_red, "+${item.red}元")
        // The status indexes the game_task_buttons array, so it has to fall within that array. For
        // example, status 2 shows the third label.
        holder.setText(R.id.stv_btn, context.resources.getStringArray(R.array.game_task_buttons)[item.status])
        // Only status 2 disables the button.
        holder.getView<android.view.View>(R.id.stv_btn).isEnabled = item.status != 2
    }
}
