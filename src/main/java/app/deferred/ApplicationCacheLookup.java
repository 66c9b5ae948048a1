/*
 * Defers one of two lookups until invoked. Id 0 passes the captured g_2 to uc_2.b, and any other
 * id passes the captured Application to getMessageVersion.y1. Either result is returned unchanged,
 * and the captured object must have the type its id expects or the cast throws.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import app.core.g_2;
import app.core.uc_2;

import kotlin.jvm.functions.Function0;

public final class ApplicationCacheLookup implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ApplicationCacheLookup(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return uc_2.b((g_2) this.f$0);
            default:
                return getMessageVersion.y1((Application) this.f$0);
        }
    }
}
