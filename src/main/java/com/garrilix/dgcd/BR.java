package com.garrilix.dgcd;

/**
 * Ids of the bindable variables, the same values {@link AppConstants} gives them.
 */
public class BR {
    public static final int _all = 0;

    public static final int clickHandler = 3;

    public static final int viewModel = 20;
}
