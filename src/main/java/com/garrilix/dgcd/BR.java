/*
 * Integer ids by which data binding names this module's bindable variables.
 */
package com.garrilix.dgcd;

public class BR {

    public static final int clickHandler = 3;
    public static final int viewModel = 20;

    /**
     * The id that stands for every variable at once.
     */
    public static final int _all = 0;
}
