package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdviceInvoker22 extends AroundClosure {

    public ClickAdviceInvoker22(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {

        // Unpacks its state in the order listener, view, join point and calls
        // HomeClickView$1.handleClick. It always returns null.
        HomeClickView$1.handleClick((HomeClickView$1) super.state[0], (View) super.state[1], (JoinPoint) super.state[2]);

        return null;
    }

}
