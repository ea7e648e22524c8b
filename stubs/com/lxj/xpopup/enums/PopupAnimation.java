// Stand-in for XPopup (not served): how a popup enters.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromBottom
}
