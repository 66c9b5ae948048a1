/*
 * Chooses among three sources by kind on every invoke(): 0 calls c8_2.c(), 1 calls Braze.d(), and
 * every other kind falls through to BrazeNotificationUtils.b().
 */
package app.deferred;

import app.core.c8_2;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class DeferredC8OrNotification implements Function0 {
    public final int kind;

    public DeferredC8OrNotification(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return c8_2.c();
            case 1: return Braze.d();
            default: return BrazeNotificationUtils.b();
        }
    }
}
