// Stand-in for XPopup (not served): a popup over the whole activity, its content centred.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public abstract class FullScreenPopupView extends BasePopupView {
    /** The inflated layout, under the name the full-screen popups use, once created. */
    protected View ᙖ;

    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        ᙖ = contentView;
    }
}
