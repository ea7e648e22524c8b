// Stand-in for XPopup (not served): the builder that shows a custom popup over an activity.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        /** The popup itself carries the activity it shows over. */
        public Builder(Context context) {
        }

        /** The popup to show. */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
