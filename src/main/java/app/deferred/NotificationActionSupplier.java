/*
 * Kind 0 defers c7_2.Y(), and every other kind defers BrazeNotificationActionUtils.e(); the result
 * is returned unchanged as Object.
 */
package app.deferred;

import app.core.c7_2;

import com.braze.push.BrazeNotificationActionUtils;

import kotlin.jvm.functions.Function0;

/** Delegate (no captured receiver). */
public final class NotificationActionSupplier implements Function0<Object> {
    /**
     * Compared only against 0, so any other value picks the second call.
     */
    public final int kind;

    public NotificationActionSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return c7_2.Y();
            default:
                return BrazeNotificationActionUtils.e();
        }
    }
}
