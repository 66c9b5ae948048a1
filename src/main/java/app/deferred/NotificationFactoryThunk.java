/*
 * Defers one of three no-argument static calls, chosen by the selector set at construction.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class NotificationFactoryThunk implements Function0 {
    public final int selector;

    public NotificationFactoryThunk(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 calls bo.app.e2_2.f() and 1 calls Braze.M(). Any other value, negatives included,
        // calls BrazeNotificationUtils.I().
        switch (this.selector) {
            case 0:
                return bo.app.e2_2.f();
            case 1:
                return Braze.M();
            default:
                return BrazeNotificationUtils.I();
        }
    }
}
