/*
 * Integer ids that setVariable and notifyPropertyChanged use for this module's bindable variables;
 * _all, 0, is the id a whole-value change is reported under.
 */
package com.common.setting;

/**
 * Ids of this module's bindable variables; viewModel shares the app's id.
 */
public class BR {
    public static final int _all = 0;

    public static final int proxy = 14;

    public static final int viewModel = 20;
}
