/*
 * Emits one image from a fixed resource id through o0_2.a, but only when q accepts the change
 * bits. Otherwise it calls F on the composer and draws nothing.
 */
package app.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import y.o0_2;

public final class IconContent implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 $composer = (h0.q_2) p0;
        int $changed = (Integer) p1;
        if ($composer.q($changed & 1, ($changed & 3) != 2)) {
            o0_2.a(b1.b_2.a(2131231367, $composer, 0), null, null, null, null, 0.0F, null, $composer, 56, 124);
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}
