/*
 * Defines a factory that builds an AnimatorCreator, imported here as AdapterAnimation, for a given
 * BaseQuickAdapter.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.AnimatorCreator as AdapterAnimation

fun interface AdapterAnimationFactory {
    fun getAdapterAnimation(adapter: BaseQuickAdapter<*, *>): AdapterAnimation
}
