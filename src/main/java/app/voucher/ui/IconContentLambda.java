/*
 * Composable lambda that draws a single icon through o0_2.a, loading it with b1_2.a from a fixed
 * drawable id, when the composer lets the group run, and otherwise calls F().
 */
package app.voucher.ui;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import y.o0_2;

public final class IconContentLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            // 2131231381 is the drawable resource id of the icon
            o0_2.a(b1.b_2.a(2131231381, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
