/*
 * Backs two nine-cell lottery grids with BaseAdapters that share counting and one binding routine.
 * Each getView reuses the data binding attached to convertView when there is one, or else inflates
 * a new cell. bindCell then shows either the centre start button or a prize cell with its icon,
 * text and highlight. The cash grid takes each prize's type from its data. The paid grid always
 * passes type 2, so every one of its prize cells shows the cash icon.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.ZfbLotteryData
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.ItemNineLotteryGridBinding
import com.ralrolio.common_business.databinding.ItemNineLotteryZfbGridBinding

/** The centre cell of a nine-grid, which starts a draw. */
private const val CENTRE = 4

/**
 * Shows one cell: the centre its start button; any other its prize's icon ([type] 1 gold, 2 cash,
 * else a gift) and text, lit while the draw's light is on it.
 */
private fun bindCell(
    position: Int, type: Int?, text: String?, selected: Boolean,
    centre: ImageView, prize: View, light: View, icon: ImageView, label: TextView
) {
    // Index 4 is the middle of a 3x3 grid (row 1, column 1: 1*3+1). Only that cell shows the start
    // button; the other eight show the prize layout.
    centre.visibility = if (position == CENTRE) View.VISIBLE else View.GONE
    prize.visibility = if (position == CENTRE) View.GONE else View.VISIBLE
    // The highlight depends only on the selected flag, not on the position, so it is set the same
    // way for the centre cell.
    light.visibility = if (selected) View.VISIBLE else View.GONE
    icon.setImageResource(
        when (type) {
            1 -> R.mipmap.icon_lottery_gold
            2 -> R.mipmap.icon_lottery_cash
            else -> R.mipmap.icon_lottery_gift
        }
    )
    // A null text leaves the label empty.
    label.text = text
}

/** A nine-grid lottery's cells, each shown by [getView]. */
abstract class LotteryGridAdapter<T>(context: Context?, protected val list: List<T>) : BaseAdapter() {
    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The count follows the list's current size. After the list changes, the grid redraws only
     * once notifyDataSetChanged is called.
     */
    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    /**
     * Ids are plain positions, so they do not stay attached to a prize if the list is reordered.
     */
    override fun getItemId(position: Int) = position.toLong()
}

/** The cash lottery's grid. */
class NineLotteryAdapter(context: Context?, list: List<LotteryData>) : LotteryGridAdapter<LotteryData>(context, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // getBinding gives null for a view that data binding did not create, which then falls back
        // to inflating. Passing false keeps the new cell unattached, so the GridView can add it
        // itself.
        val binding = convertView?.let { DataBindingUtil.getBinding<ItemNineLotteryGridBinding>(it) }
            ?: ItemNineLotteryGridBinding.inflate(inflater, parent, false)
        val cell = list[position]
        bindCell(position, cell.type, cell.text, cell.isSelected, binding.ivCenter, binding.commonLayout, binding.itemContentBg, binding.ivTop, binding.tvNum)
        return binding.root
    }
}

/** The paid lottery's grid, all cash prizes. */
class ZfbLotteryAdapter(context: Context?, list: MutableList<ZfbLotteryData>) : LotteryGridAdapter<ZfbLotteryData>(context, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { DataBindingUtil.getBinding<ItemNineLotteryZfbGridBinding>(it) }
            ?: ItemNineLotteryZfbGridBinding.inflate(inflater, parent, false)
        val cell = list[position]
        bindCell(position, 2, cell.text, cell.isSelected, binding.ivCenter, binding.commonLayout, binding.itemContentBg, binding.ivTop, binding.tvNum)
        return binding.root
    }
}
