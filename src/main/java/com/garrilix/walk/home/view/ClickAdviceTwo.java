package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AdviceBase;

/**
 * Passes state entries 0 to 2 to HomeMeView$1.handleClick; the order must match.
 */
public class ClickAdviceTwo extends AdviceBase {

public ClickAdviceTwo(Object[] args) {
super(args);
}

@Override
public Object invoke(Object[] args) {
Object[] state = this.state;
HomeMeView$1.handleClick((HomeMeView$1) state[0], (View) state[1], (JoinPoint) state[2]);
return null;
}

}
