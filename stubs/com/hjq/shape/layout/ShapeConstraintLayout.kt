// Stand-in for the ShapeView library (not served): the view itself; its shape is the layout's background.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet

/**
 * The shape attributes in attrs are never read here, unlike ShapeView, which builds a shaped
 * background from them.
 */
open class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.constraintlayout.widget.ConstraintLayout(context, attrs)
