/*
 * Holds only a branch id and captures no value. Every invocation calls again rather than caching,
 * returning gc_2.m() for id 0 and Braze.o1() for any other id.
 */
package app.deferred;

import app.core.gc_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ BrazeSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return gc_2.m();
            default:
                return Braze.o1();
        }
    }
}
