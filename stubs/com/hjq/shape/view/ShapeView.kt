// Stand-in for the ShapeView library (not served): the view itself; its shape is the layout's background.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet

/**
 * Shape attributes are ignored here, unlike ShapeView, which draws a shaped background from them.
 */
open class ShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.view.View(context, attrs)
