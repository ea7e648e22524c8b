/*
 * Integer ids for this module's bindable variables, with 0 kept for _all.
 */
package com.garrilix.answer;

/**
 * Ids of this module's bindable variables.
 */
public class BR {
    public static final int _all = 0;

    public static final int clickListener = 1;

    public static final int ruleList = 2;

    public static final int taskViewModel = 3;

    public static final int userViewModel = 4;
}
