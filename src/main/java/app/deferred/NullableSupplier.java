/*
 * Returns c6_2.a() for id 0 and null for any other id, so callers that build it with a nonzero id
 * must accept a null result.
 */
package app.deferred;

import app.core.c6_2;

import kotlin.jvm.functions.Function0;

public final class NullableSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ NullableSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return c6_2.a();
            default:
                return null;
        }
    }
}
