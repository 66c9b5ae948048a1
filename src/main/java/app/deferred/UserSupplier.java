/*
 * Holds only a branch id and captures no value. Every invocation calls again rather than caching,
 * returning l3_2.d() for id 0 and BrazeUser.o() for any other id.
 */
package app.deferred;

import app.core.l3_2;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class UserSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ UserSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return l3_2.d();
            default:
                return BrazeUser.o();
        }
    }
}
