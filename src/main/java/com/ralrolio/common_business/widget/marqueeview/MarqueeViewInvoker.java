package com.ralrolio.common_business.widget.marqueeview;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AdviceInvoker;

public class MarqueeViewInvoker extends AdviceInvoker{

    public MarqueeViewInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        // Uses the constructor's args; they must be listener, view, join point or the casts fail.
        MarqueeViewClickListener.handleClick((MarqueeViewClickListener)this.args[0],(View) this.args[1],(JoinPoint) this.args[2]);
        return null;
    }
}
