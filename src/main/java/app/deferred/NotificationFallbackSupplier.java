/*
 * Kind 0 defers c7_2.i(), and every other kind defers BrazeNotificationActionUtils.f(); the result
 * is returned unchanged as Object.
 */
package app.deferred;

import app.core.c7_2;

import com.braze.push.BrazeNotificationActionUtils;

import kotlin.jvm.functions.Function0;

/** Delegate (no captured receiver). */
public final class NotificationFallbackSupplier implements Function0<Object> {
    /**
     * Compared only against 0, so any other value picks the second call.
     */
    public final int kind;

    public NotificationFallbackSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return c7_2.i();
            default:
                return BrazeNotificationActionUtils.f();
        }
    }
}
