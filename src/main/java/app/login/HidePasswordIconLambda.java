/*
 * Function2 that calls o0_2.a when q accepts the bits of its Integer argument, passing a resource
 * loaded through b_2.a, the label "Hide password" and x1_2.o(l_2.a_2.a, 20); otherwise it calls
 * only F.
 */
package app.login;

import E.x1_2;

import b1.b_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

import y.o0_2;

public final class HidePasswordIconLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            o0_2.a(b_2.a(2131231404, composer, 0), "Hide password", x1_2.o(l_2.a_2.a, 20), null, null, 0.0f, null, composer, 440, 120);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
