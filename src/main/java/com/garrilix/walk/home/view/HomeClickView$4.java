/*
 * Receives the listener, the clicked view and the join point from its around advice, as a static
 * method.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * A click listener of the HomeClickView, whose screen is not in this code; its advice reaches this body.
 */
class HomeClickView$4 {
    static void handleClick(HomeClickView$4 that, View view, JoinPoint joinPoint) {
    }
}
