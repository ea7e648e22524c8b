package com.ralrolio.common_business.redenveloprain.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** Where the red envelopes fall during the rain; the rain screen that drives it is not in this app. */
class RedPacketFallingView(context: Context, attrs: AttributeSet?) : View(context, attrs)

/** The amount won, shown as its digits; the rain screen that flips them is not in this app. */
class NumberFlipView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
