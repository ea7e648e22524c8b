/*
 * An AspectJ around-closure whose run ignores its argument. It calls
 * MarqueeViewClickListener.handleClick with the listener, view and join point held in the
 * constructor's state array, then returns null.
 */
package com.ralrolio.common_business.widget.marqueeview;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class MarqueeViewInvoker extends AroundClosure {

    public MarqueeViewInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MarqueeViewClickListener.handleClick((MarqueeViewClickListener)this.state[0],(View) this.state[1],(JoinPoint) this.state[2]);
        return null;
    }
}
