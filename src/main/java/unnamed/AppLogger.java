/*
 * Forwards log lines to android.util.Log: log and i both write at info level, d at debug and e at
 * error.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log lines, under the caller's tag.
 */
public class AppLogger {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
