package app.deferred;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

/**
 * Selectors 0 and 1 match exactly. Any other value, negatives included, reaches
 * BrazeNotificationUtils.d().
 */
public final class NotificationThunk implements Function0 {
    public final int selector;

    public NotificationThunk(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return bo.app.e2_2.a();
            case 1:
                return Braze.P();
            default:
                return BrazeNotificationUtils.d();
        }
    }
}
