/*
 * Defers one of two calls by id. Id 0 returns gd_2.a of a captured JSONObject. Any other id passes
 * a captured d0.a_2 to V0.t_2.a, ignores any result and returns Unit.
 */
package app.deferred;

import app.core.gd_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class JsonParseAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ JsonParseAction(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return gd_2.a((JSONObject) this.f$0);
            default:
                V0.t_2.a((d0.a_2) this.f$0);
                return Unit.INSTANCE;
        }
    }
}
