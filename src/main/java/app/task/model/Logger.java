/*
 * Static wrappers that forward warnings and errors, each with a throwable, and plain debug
 * messages to Android logging under the caller's tag.
 */
package app.task.model;

import android.util.Log;

public final class Logger {
    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
