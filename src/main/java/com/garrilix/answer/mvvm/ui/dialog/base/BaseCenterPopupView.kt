package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import com.lxj.xpopup.core.CenterPopupView

/** A popup centred over [activity]; its views are looked up once it is created. */
abstract class BaseCenterPopupView(activity: Activity) : CenterPopupView(activity)
