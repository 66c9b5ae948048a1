/*
 * Tells whether a LogSessionId equals the platform's LOG_SESSION_ID_NONE value, using equals.
 */
package player.metrics;

import android.media.metrics.LogSessionId;

public final class SessionIdChecker {
    public static boolean isNoneSessionId(LogSessionId logSessionId) {
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}
