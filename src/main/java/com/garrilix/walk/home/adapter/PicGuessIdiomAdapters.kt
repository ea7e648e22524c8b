/*
 * Two adapters share one item layout over IdiomCharItem lists: one draws the answer slots, the
 * other the candidate characters. Each bind only sets text and a look from the item, so a changed
 * item shows once it is rebound.
 */
package com.garrilix.walk.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R
import com.garrilix.walk.home.model.IdiomCharItem

/** The four slots of the answer: each shows its character, its colour by its state. */
class PicGuessIdiomAdapter : BaseQuickAdapter<IdiomCharItem, BaseViewHolder>(R.layout.item_pic_guess_idiom) {
    override fun convert(holder: BaseViewHolder, item: IdiomCharItem) {
        holder.getView<TextView>(R.id.tv_char).apply {
            text = item.text
            // The type becomes the background drawable's level, so the drawable chooses the look
            // for each of 0 to 3.
            background.level = item.type
        }
    }
}

/** The candidate characters: one in a slot is dimmed, one removed as interference is hidden. */
class PicGuessIdiomAnswerAdapter : BaseQuickAdapter<IdiomCharItem, BaseViewHolder>(R.layout.item_pic_guess_idiom) {
    override fun convert(holder: BaseViewHolder, item: IdiomCharItem) {
        holder.getView<TextView>(R.id.tv_char).apply {
            text = if (item.isUsed) "" else item.text
            // For example, isClickable false with isUsed false keeps the text but disables the
            // view.
            isEnabled = item.isClickable && !item.isUsed
        }
    }
}
