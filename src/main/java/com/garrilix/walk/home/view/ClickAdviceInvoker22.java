package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AdviceInvoker;

public class ClickAdviceInvoker22 extends AdviceInvoker {

    public ClickAdviceInvoker22(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] invokerArgs) {

        // Unpacks args in the order listener, view, join point and calls
        // HomeClickView$1.handleClick. It always returns null.
        HomeClickView$1.handleClick((HomeClickView$1) ((Object[]) super.args)[0], (View) ((Object[]) super.args)[1], (JoinPoint) ((Object[]) super.args)[2]);

        return null;
    }

}
