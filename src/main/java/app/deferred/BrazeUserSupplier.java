/*
 * Holds only a branch id and captures no value. Every invocation calls again rather than caching,
 * returning gd_2.a() for id 0 and Braze.R1() for any other id.
 */
package app.deferred;

import app.core.gd_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeUserSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ BrazeUserSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return gd_2.a();
            default:
                return Braze.R1();
        }
    }
}
