/*
 * Adds aliases: both invalid checks return isPageInvalid, and both builders return a new XPopup
 * builder on the activity kept in onAttach, so the page must be attached first.
 */
package com.garrilix.mvvm.base

import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * A [BaseDbFragment] that shows popups: builders over its activity, and the check pages make
 * before touching their views from a late answer.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbFragment<VM, DB>() {

    fun isActivityFinished(): Boolean = isPageInvalid()

    fun isFragmentInvalid(): Boolean = isPageInvalid()

    fun xpopupBuilder(): XPopup.Builder = XPopup.Builder(mActivity)

    fun popupBuilder(): XPopup.Builder = XPopup.Builder(mActivity)
}
