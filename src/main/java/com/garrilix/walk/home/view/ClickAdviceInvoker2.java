package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdviceInvoker2 extends AroundClosure {

    public ClickAdviceInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {

        // Unpacks its state in the order listener, view, join point and calls
        // HomeClickView$4.handleClick. It always returns null.
        HomeClickView$4.handleClick((HomeClickView$4) super.state[0], (View) super.state[1], (JoinPoint) super.state[2]);

        return null;
    }

}
