/*
 * Base for withdraw pages built on BaseDbFragment, leaving each subclass to name its layout.
 */
package com.common.withdraw.tixian

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** A page that withdraws: a BaseDbFragment whose layout is its own [layoutId]. */
abstract class WithdrawBaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbFragment<VM, DB>() {
    abstract override fun layoutId(): Int

    /**
     * An empty default, so subclasses override initView only when they have views to set up.
     */
    override fun initView(savedInstanceState: Bundle?) {}
}
