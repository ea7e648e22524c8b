// Stand-in for BaseRecyclerViewAdapterHelper's listener form this app uses: a click on a row's child.
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface u199a {
    fun ᮎ(adapter: BaseQuickAdapter<*, *>, view: View, i: Int)
}
