/*
 * Two-argument function object that ignores its second argument and calls
 * VoucherCardKt.VoucherLogoIcon. It passes the first argument as q_2 and the fixed flags
 * l1_2.a(7).
 */
package app.ui.callbacks2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultLambda implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        VoucherCardKt.VoucherLogoIcon(composer, l1_2.a(7));
        return Unit.INSTANCE;
    }
}
