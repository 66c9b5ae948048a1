/*
 * Defers one of two lookups by id. Id 0 returns x0_2.h of a captured String, and any other id
 * returns getMessageVersion.w of a captured Application. A captured object of the wrong type makes
 * the cast throw.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import app.core.x0_2;

import kotlin.jvm.functions.Function0;

public final class StringLookupSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ StringLookupSupplier(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return x0_2.h((String) this.f$0);
            default:
                return getMessageVersion.w((Application) this.f$0);
        }
    }
}
