// Stand-in for the TitleBar library (not served): what a title bar tells of its taps.
package com.hjq.bar;

public interface OnTitleBarListener {
    /** The back button at the left was tapped. */
    void onLeftClick(TitleBar titleBar);

    /** The title was tapped. */
    default void onTitleClick(TitleBar titleBar) {
    }
}
