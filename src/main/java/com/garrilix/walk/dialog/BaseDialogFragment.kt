/*
 * Lets a subclass give a layout id and a window setup step. The fragment inflates the layout
 * without attaching it, then hands the new view to setupWindow.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment showing the layout of getImplLayoutId(), or nothing while that is 0; once its
 * view exists, setupWindow() lays out the window.
 */
abstract class BaseDialogFragment : DialogFragment() {
    abstract fun getImplLayoutId(): Int

    abstract fun setupWindow(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getImplLayoutId().takeIf { it != 0 }?.let { inflater.inflate(it, container, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = setupWindow(view)
}
