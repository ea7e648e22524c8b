// Stand-in for XPopup (not served): a popup shown in its own dialog window over the activity. At
// the first show it inflates getImplLayoutId() into its content box, sized by getPopupWidth(),
// getPopupHeight() and getMaxWidth() (the builder's width unless overridden), and runs onCreate();
// each show runs beforeShow(), then onShow(); dismiss() closes the window and runs onDismiss()
// and onDestroy(). It is a lifecycle owner, started while shown, so its observers hear only then.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public Dialog dialog;
    /** The inflated layout of getImplLayoutId(). */
    protected View contentView;
    private final FrameLayout popupContentView;
    private boolean created;
    private int builderMaxWidth;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
        popupContentView = new FrameLayout(context);
        addView(popupContentView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    protected abstract int getImplLayoutId();

    /** 0 leaves the width to the layout. */
    protected int getMaxWidth() {
        return builderMaxWidth;
    }

    public void setBuilderMaxWidth(int width) {
        builderMaxWidth = width;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The content keeps its own height here. */
    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    /** The inflated layout, once shown. */
    public View getPopupImplView() {
        return contentView;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentView, false);
            popupContentView.addView(contentView);
            ViewGroup.LayoutParams params = popupContentView.getLayoutParams();
            int width = getPopupWidth() > 0 ? getPopupWidth() : getMaxWidth();
            if (width > 0) {
                params.width = width;
            }
            if (getPopupHeight() > 0) {
                params.height = getPopupHeight();
            }
            popupContentView.setLayoutParams(params);
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            onCreate();
        }
        beforeShow();
        dialog.show();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        return this;
    }

    public void dismiss() {
        if (isShow()) {
            dialog.dismiss();
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            onDismiss();
            onDestroy();
        }
    }
}
