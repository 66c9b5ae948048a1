/*
 * Two-argument function object that, when the flag check on the second argument passes, calls
 * B1_2.a. It passes a value built by b_2.a from a fixed int, an empty string and default
 * arguments. When the check fails it calls composer.F().
 */
package app.ui.callbacks2;

import app.compose.material.B1_2;

import b1.b_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyTextPlaceholder implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        int intValue = (Integer) o1;
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            B1_2.a(b_2.a(2131231394, composer, 0), "", null, 0L, composer, 56, 12);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
