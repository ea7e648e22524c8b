// Stand-in for the JetpackMvvm library (not served): the view model every page's VM extends.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
