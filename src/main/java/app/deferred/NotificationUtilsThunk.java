/*
 * Defers one of three no-argument static calls, chosen by the selector set at construction.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class NotificationUtilsThunk implements Function0 {
    public final int selector;

    public NotificationUtilsThunk(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 calls bo.app.e2_2.c() and 1 calls Braze.g(). Every remaining value falls through to
        // BrazeNotificationUtils.u().
        switch (this.selector) {
            case 0:
                return bo.app.e2_2.c();
            case 1:
                return Braze.g();
            default:
                return BrazeNotificationUtils.u();
        }
    }
}
