/*
 * Holds no state; each invoke returns the notification logger's post message afresh.
 */
package app.deferred;

import app.core.NotificationLogger;

import kotlin.jvm.functions.Function0;

public final class NotificationPostProvider implements Function0 {
    @Override
    public final Object invoke() {
        return NotificationLogger.postMessage();
    }
}
