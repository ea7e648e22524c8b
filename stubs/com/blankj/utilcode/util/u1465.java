// Stand-in for the member of AndroidUtilCode that the log-out cleanup calls, which the served
// utilcodex lacks: it drops the library's in-memory state, and this stand-in keeps none.
package com.blankj.utilcode.util;

public final class u1465 {
    private u1465() {
    }

    public static void ᮎ() {
    }
}
