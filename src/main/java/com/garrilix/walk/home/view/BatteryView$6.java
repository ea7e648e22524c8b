/*
 * Static body for this listener's around advice; it receives the listener, the clicked view and
 * the join point, and returns nothing.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * A click listener of the BatteryView, whose screen is not in this code; its advice reaches this body.
 */
class BatteryView$6 {
    static void handleClick(BatteryView$6 that, View view, JoinPoint joinPoint) {
    }
}
