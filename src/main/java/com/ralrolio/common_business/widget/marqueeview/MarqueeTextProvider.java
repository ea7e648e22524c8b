/*
 * Supplies the text that a marquee item shows.
 */
package com.ralrolio.common_business.widget.marqueeview;

public interface MarqueeTextProvider {
    CharSequence getText();
}
