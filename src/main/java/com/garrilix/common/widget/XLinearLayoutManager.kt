package com.garrilix.common.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The lists' layout manager: one row under another. */
class XLinearLayoutManager(context: Context) : LinearLayoutManager(context)
