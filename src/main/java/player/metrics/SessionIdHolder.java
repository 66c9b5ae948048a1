/*
 * A tagged holder for a media metrics LogSessionId. On API 31 and above it owns a mutable slot
 * that starts at LOG_SESSION_ID_NONE. Below API 31 the slot is null.
 */
package player.metrics;

import android.media.metrics.LogSessionId;
import android.os.Build;

import androidx.annotation.Nullable;

public final class SessionIdHolder {

    // Only set on API 31 and above
    @Nullable
    public final SessionIdSlot sessionHolder;
    public final String tag;
    /**
     * A shared holder tagged "preload", created once when the class loads.
     */
    public static final SessionIdHolder preloadInstance;

    static {
        new SessionIdHolder("");
        preloadInstance = new SessionIdHolder("preload");
    }

    /**
     * A mutable box, so the session id can change while the holder's field stays final.
     */
    public static final class SessionIdSlot {
        public LogSessionId sessionId;
    }

    public SessionIdHolder(String str) {
        SessionIdSlot sessionIdHolder;
        this.tag = str;
        if (Build.VERSION.SDK_INT >= 31) {
            sessionIdHolder = new SessionIdSlot();
            sessionIdHolder.sessionId = LogSessionId.LOG_SESSION_ID_NONE;
        } else {
            sessionIdHolder = null;
        }
        this.sessionHolder = sessionIdHolder;
    }

    /**
     * A synchronized read, so it is ordered with other synchronized access on the same holder.
     */
    public final synchronized LogSessionId getSessionId() {
        return this.sessionHolder.sessionId;
    }
}
