/*
 * Kotlin Function2 that passes its stored flag to drawRiderMarker, or calls composer.F() instead
 * when composer.q returns false for the incoming flags.
 */
package composables;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContent implements Function2 {
    public final boolean enabled;

    public BooleanContent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int changed = (Integer) obj2;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            MapComposablesKt.drawRiderMarker(enabled, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
