/*
 * Passes the drawable loaded by b1.b_2.a and the text "Scroll to top" to B1_2.a when composer.q
 * returns true. Otherwise it calls composer.F() and draws nothing. Both paths return Unit.
 */
package app.category.detail;

import app.compose.material.B1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollTopButtonContent implements Function2 {
    public ScrollTopButtonContent() {
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        int changed = (Integer) arg2;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            B1_2.a(b1.b_2.a(2131231325, composer, 0), "Scroll to top", null, 0L, composer, 56, 12);
            return Unit.INSTANCE;
        }
        composer.F();
        return Unit.INSTANCE;
    }
}
