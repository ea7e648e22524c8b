/*
 * When the advice proceeds, runs DpRewardView.handleClick on the view, the clicked view and the
 * join point taken from the state array given to the constructor.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Passes state entries 0 to 2 to DpRewardView.handleClick; the order must match.
 */
public class DpRewardViewClickAdvice extends AroundClosure {

    public DpRewardViewClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        DpRewardView.handleClick((DpRewardView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
