/*
 * Kind 0 returns the notification logger's style message and any other kind returns the style
 * factory companion's style message. No target is held, so the kind alone decides the result.
 */
package app.deferred;

import app.core.NotificationLogger;

import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class NotificationStyleThunk implements Function0 {
    public final int kind;

    public NotificationStyleThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return NotificationLogger.styleMessage();
            default: return ((BrazeNotificationStyleFactory.Companion) null).styleMessage();
        }
    }
}
