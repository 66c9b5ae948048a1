/*
 * Holds one argument and a kind; invoke() hands the argument to ca_2.a for kind 0, or to
 * BrazeNotificationUtils.c0 as a NotificationChannel for any other kind.
 */
package app.deferred;

import android.app.NotificationChannel;

import app.core.ca_2;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class DeferredCaOrChannel implements Function0 {
    public final int kind;
    /**
     * Typed as Object so one class serves both branches; it must be a ca_2 for kind 0 and a
     * NotificationChannel otherwise, or the cast in invoke() fails.
     */
    public final Object value;

    public DeferredCaOrChannel(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ca_2.a((ca_2) value);
            default: return BrazeNotificationUtils.c0((NotificationChannel) value);
        }
    }
}
