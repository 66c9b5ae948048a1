/*
 * Function2 that either draws the R.drawable.ic_close resource through B1_2.a or calls composer.F,
 * depending on the flags in its second argument.
 */
package app.ui.compose3;

import app.compose.material.B1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingState implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int changed = (Integer) obj2;
        // Flags 2 make this q(0, false), and any other low-two-bit value passes true.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            B1_2.a(b1.b_2.a(R.drawable.ic_close, composer, 0), null, null, 0L, composer, 56, 12);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
