// Stand-in for the ShapeView library (not served): the view itself; its shape is the layout's background.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet

/**
 * Shape attributes in attrs are ignored here, unlike ShapeView, which draws a shaped background
 * from them.
 */
open class ShapeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.recyclerview.widget.RecyclerView(context, attrs)
