// Stand-in for ImmersionBar: the served library lacks the members this app calls. Under this host
// the system bars are not drawn, so the settings a page makes have no effect to show.
package com.gyf.immersionbar;

import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private ImmersionBar() {
    }

    /** The bars of the page's activity. */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar();
    }

    public ImmersionBar Ὢ() {
        return this;
    }

    public ImmersionBar Ὶ(boolean value) {
        return this;
    }

    public ImmersionBar ᥫ(boolean value) {
        return this;
    }

    public ImmersionBar ရ(boolean value) {
        return this;
    }

    public ImmersionBar ᯢ(String color) {
        return this;
    }

    public ImmersionBar ᐘ(String color) {
        return this;
    }

    public ImmersionBar ၿ() {
        return this;
    }
}
