/*
 * Logs debug and error messages under tags prefixed with "TRuntime.", checking Log.isLoggable
 * first; the levels 3 and 6 are Log.DEBUG and Log.ERROR.
 */
package logging2;

import android.util.Log;

public final class TRuntimeLogger {
    public static void debug2(Object arg, String name, String format) {
        String tag = "TRuntime.".concat(name);
        if(Log.isLoggable(tag, 3)) {
            // Formatting runs only when the tag is loggable, so disabled debug logging skips
            // String.format.
            Log.d(tag, String.format(format, arg));
        }
    }

    public static final void error(Exception exc, String name, String message) {
        String tag = "TRuntime.".concat(name);
        if(Log.isLoggable(tag, 6)) {
            Log.e(tag, message, exc);
        }
    }
}
