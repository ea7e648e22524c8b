/*
 * Adapts a click to an AspectJ around closure: run ignores its own arguments and passes the three
 * stored state entries to BatteryView$1.handleClick.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdviceOne extends AroundClosure {

public ClickAdviceOne(Object[] args) {
super(args);
}

@Override
public Object run(Object[] args) {
BatteryView$1.handleClick((BatteryView$1) state[0], (View) state[1], (JoinPoint) state[2]);
return null;
}

}
