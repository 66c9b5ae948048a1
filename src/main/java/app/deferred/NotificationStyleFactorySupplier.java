/*
 * Picks a branch by the id given at construction. For id 0, each invocation returns the result of
 * calling c7_2.S() at that moment.
 */
package app.deferred;

import app.core.c7_2;

import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class NotificationStyleFactorySupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ NotificationStyleFactorySupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return c7_2.S();
            default:
                return ((BrazeNotificationStyleFactory.Companion) null).e();
        }
    }
}
