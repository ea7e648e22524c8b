package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Supplies an animation per adapter. As a fun interface, it can be given as a lambda.
 */
fun interface AdapterAnimationFactory {
    fun getAdapterAnimation(adapter: BaseQuickAdapter<*, *>): AdapterAnimation
}
