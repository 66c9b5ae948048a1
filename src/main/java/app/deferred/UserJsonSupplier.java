/*
 * Defers one of two calls by id. Id 0 returns l3_2.c of a captured JSONObject, and any other id
 * returns BrazeUser.y of a captured String. The captured value must fit its id's type, or the cast
 * throws.
 */
package app.deferred;

import app.core.l3_2;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class UserJsonSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ UserJsonSupplier(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return l3_2.c((JSONObject) this.f$0);
            default:
                return BrazeUser.y((String) this.f$0);
        }
    }
}
