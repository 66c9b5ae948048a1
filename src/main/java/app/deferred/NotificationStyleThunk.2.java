package app.deferred;

import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

/**
 * Selector 0 calls c7_2.P(); any other value takes the companion branch. No argument is stored, so
 * instances with the same selector behave alike.
 */
public final class NotificationStyleThunk implements Function0 {
    public final int selector;

    public NotificationStyleThunk(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return bo.app.c7_2.P();
            default:
                BrazeNotificationStyleFactory.Companion companion = (BrazeNotificationStyleFactory.Companion) null;
                return companion.o();
        }
    }
}
