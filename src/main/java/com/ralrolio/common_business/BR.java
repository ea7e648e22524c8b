/*
 * Fixed variable ids that the bindings' setVariable compares against to pick a setter.
 */
package com.ralrolio.common_business;

/**
 * Ids of this module's bindable variables.
 */
public class BR {
    public static final int _all = 0;

    public static final int controller = 1;

    public static final int mode = 2;
}
