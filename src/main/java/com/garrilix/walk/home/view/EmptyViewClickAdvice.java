/*
 * Keeps the click's arguments as the closure's state. On run it hands them to the empty view
 * listener's static handleClick and returns null, as that method is void.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Passes state entries 0 to 2 to HomeMeView.EmptyViewClickListener.handleClick; the order must
 * match.
 */
public class EmptyViewClickAdvice extends AroundClosure {

public EmptyViewClickAdvice(Object[] args) {
super(args);
}

@Override
public Object run(Object[] args) {
HomeMeView.EmptyViewClickListener.handleClick((HomeMeView.EmptyViewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
return null;
}

}
