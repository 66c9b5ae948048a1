/*
 * Picks a branch by the id given at construction. For id 0, each invocation returns the result of
 * calling c7_2.o() at that moment.
 */
package app.deferred;

import O.K_2;

import app.core.c7_2;

import com.braze.push.BrazeNotificationStyleFactory;

import h0.e2_2;

import kotlin.jvm.functions.Function0;

public final class ContentSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ContentSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return c7_2.o();
            case 1:
                e2_2 compositionLocal = K_2.a;
                return null;
            default:
                return ((BrazeNotificationStyleFactory.Companion) null).b();
        }
    }
}
