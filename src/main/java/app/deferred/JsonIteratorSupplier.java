/*
 * Defers one of two calls by id. Id 0 returns l3_2.b of a captured JSONObject. Any other id asks
 * the captured Iterable for a new iterator on every invocation rather than reusing one.
 */
package app.deferred;

import app.core.l3_2;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class JsonIteratorSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ JsonIteratorSupplier(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return l3_2.b((JSONObject) this.f$0);
            default:
                return ((Iterable) this.f$0).iterator();
        }
    }
}
