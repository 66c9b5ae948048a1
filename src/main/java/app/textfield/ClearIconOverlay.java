/*
 * Same body as ClearIconContent: if composer.q accepts, o0_2.a receives b1.b_2.a's result for a
 * fixed int and the text "clear"; otherwise composer.F runs.
 */
package app.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import y.o0_2;

public final class ClearIconOverlay implements Function2<h0.q_2, Integer, Unit> {
    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(h0.q_2 composer, Integer num) {
        h0.q_2 composer2 = composer;
        // Worked flags: num 3 yields q(1, true), and num 2 yields q(0, false).
        if (composer2.q(num.intValue() & 1, (num.intValue() & 3) != 2)) {
            o0_2.a(b1.b_2.a(2131231375, composer2, 0), "clear", null, null, null, 0.0f, null, composer2, 56, 124);
        } else {
            composer2.F();
        }
        return Unit.INSTANCE;
    }
}
