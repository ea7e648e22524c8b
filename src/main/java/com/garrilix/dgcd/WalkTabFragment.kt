/*
 * Puts the walk list view into a tab page: onCreateView links a new presenter and HomeMeView both
 * ways, starts the first load and returns the view's root. The view is kept for the view's
 * lifetime: resume may reload it, onDestroyView unregisters its events, and the settings callback
 * is forwarded to it.
 */
package com.garrilix.dgcd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.walk.home.presenter.HomeMePresenter
import com.garrilix.walk.home.view.HomeMeView
import unnamed.HomeMeCallback

/**
 * The welfare tab: the walk list, whose pages the presenter loads; it reloads on resume when an
 * event asked for it, and its user row opens the settings.
 */
class WalkTabFragment : Fragment(), HomeMeCallback {
    private lateinit var homeMeView: HomeMeView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each new view gets its own presenter.
        val presenter = HomeMePresenter()
        homeMeView = HomeMeView(requireActivity(), presenter, this)
        presenter.view = homeMeView
        homeMeView.initView(savedInstanceState)
        homeMeView.onRefresh()
        return homeMeView.rootView
    }

    override fun onResume() {
        super.onResume()
        homeMeView.refreshIfNeeded()
    }

    override fun onDestroyView() {
        homeMeView.unregisterEvents()
        super.onDestroyView()
    }

    override fun openSettings() = homeMeView.openUserSettings()
}
