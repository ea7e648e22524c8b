/*
 * Adapts a click to an AspectJ around closure: run ignores its own arguments and passes the three
 * stored state entries to BatteryView$6.handleClick.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdviceThree extends AroundClosure {

public ClickAdviceThree(Object[] args) {
super(args);
}

@Override
public Object run(Object[] args) {
BatteryView$6.handleClick((BatteryView$6) state[0], (View) state[1], (JoinPoint) state[2]);
return null;
}

}
