/*
 * Kotlin Function2 that passes its stored flag to drawRiderMarker, with flags from l1_2.a(1)
 * rather than from the incoming int argument.
 */
package composables;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContent implements Function2 {
    public final boolean flag;

    public FlagContent(boolean flag, int changedFlags) {
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        int changed = l1_2.a(1);
        MapComposablesKt.drawRiderMarker(flag, composer, changed);
        return Unit.INSTANCE;
    }
}
