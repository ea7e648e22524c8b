// Stand-in for XPopup (not served): the builder that shows a custom popup over an activity.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {

    public static class Builder {
        private int maxWidth;

        /** The popup itself carries the activity it shows over. */
        public Builder(Context context) {
        }

        /** The popup's largest width in pixels. */
        public Builder maxWidth(int width) {
            maxWidth = width;
            return this;
        }

        /** The content's own height applies here. */
        public Builder maxHeight(int height) {
            // The height is ignored here, unlike XPopup, which caps the popup's height at it.
            return this;
        }

        /** The popups of this stand-in close by their own buttons and by back, and dim alike. */
        public Builder dismissOnTouchOutside(boolean dismiss) {
            return this;
        }

        /**
         * The colour is ignored here; BasePopupView always dims behind at half strength, unlike
         * XPopup, which uses this colour.
         */
        public Builder shadowBgColor(int color) {
            return this;
        }

        /** A bottom popup always slides from the bottom here; others fade. */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        /*
         * Flags a popup is built with. The popups of this stand-in behave alike with either value:
         * they close by their own buttons and by back.
         */
        public Builder ᔑ(boolean value) {
            return this;
        }

        public Builder ᦅ(boolean value) {
            return this;
        }

        public Builder អ(boolean value) {
            return this;
        }

        public Builder ᗦ(boolean value) {
            return this;
        }

        public Builder ስ(boolean value) {
            return this;
        }

        /** The popup to show, with this builder's width. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setBuilderMaxWidth(maxWidth);
            return popupView;
        }
    }
}
