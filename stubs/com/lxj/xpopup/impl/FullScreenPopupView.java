// Stand-in for XPopup (not served): a popup over the whole activity, its content centred.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public abstract class FullScreenPopupView extends BasePopupView {
    /**
     * The content keeps its own size and is centred here, unlike XPopup, where it fills the
     * screen.
     */
    public FullScreenPopupView(Context context) {
        super(context);
    }
}
