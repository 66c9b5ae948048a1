/*
 * Defers one of two lookups until invoked. Id 0 passes the captured bb_2 to uc_2.b, and any other
 * id passes the captured Application to getMessageVersion.U0. Either result is returned as is, and
 * a captured object of the wrong type makes the cast throw.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import app.core.bb_2;
import app.core.uc_2;

import kotlin.jvm.functions.Function0;

public final class ApplicationCacheSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ApplicationCacheSupplier(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return uc_2.b((bb_2) this.f$0);
            default:
                return getMessageVersion.U0((Application) this.f$0);
        }
    }
}
