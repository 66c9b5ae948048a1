/*
 * Passes a captured serializable payload on at invoke: kind 0 casts it to Exception for d_2.a, and
 * other kinds cast it to String for BrazeNotificationUtils.S.
 */
package app.deferred;

import app.core.d_2;

import com.braze.push.BrazeNotificationUtils;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

/** Holder; [kind] picks the captured receiver / payload. */
public final class ErrorSupplier implements Function0<Object> {
    public final int kind;
    /**
     * Exception and String are both Serializable, so this one field can hold either case.
     */
    public final Serializable payload;

    public ErrorSupplier(int kind, Serializable payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return d_2.a((Exception) payload);
            default:
                return BrazeNotificationUtils.S((String) payload);
        }
    }
}
