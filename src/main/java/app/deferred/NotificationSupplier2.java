/*
 * Captures one untyped arg whose expected type depends on kind: a String for cg_2.b when kind is
 * 0, otherwise an Intent for BrazeNotificationUtils.z.
 */
package app.deferred;

import android.content.Intent;

import app.core.cg_2;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

/** Holder; [kind] picks the captured receiver / payload. */
public final class NotificationSupplier2
        implements Function0<Object> {
    public final int kind;
    public final Object arg;

    /**
     * Types are not checked here; a mismatch fails with ClassCastException at invoke.
     */
    public NotificationSupplier2(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return cg_2.b((String) arg);
            default:
                return BrazeNotificationUtils.z((Intent) arg);
        }
    }
}
