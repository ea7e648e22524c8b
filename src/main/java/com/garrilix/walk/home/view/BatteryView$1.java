/*
 * Gives the listener's around advice a static method taking the listener, the clicked view and the
 * join point.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * A click listener of the BatteryView, whose screen is not in this code; its advice reaches this body.
 */
class BatteryView$1 {
    static void handleClick(BatteryView$1 that, View view, JoinPoint joinPoint) {
    }
}
