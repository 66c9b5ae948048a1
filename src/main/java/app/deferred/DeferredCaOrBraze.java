/*
 * Chooses among three sources by kind on every invoke(): 0 calls ca_2.b(), 1 calls Braze.N0(), and
 * any other kind calls BrazeNotificationUtils.R().
 */
package app.deferred;

import app.core.ca_2;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class DeferredCaOrBraze implements Function0 {
    public final int kind;

    public DeferredCaOrBraze(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ca_2.b();
            case 1: return Braze.N0();
            default: return BrazeNotificationUtils.R();
        }
    }
}
