/*
 * A Function2 that draws one image from b1.b_2.a with the description "Hide password" and 20
 * passed to x1_2.o, or calls only F when the composer's flag check fails.
 */
package app.registration;

import E.x1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import y.o0_2;

public final class HidePasswordIcon implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int flags = (Integer) obj2;
        // Same check as the other Function2 classes: flags 2 gives q(0, false), which leads to F
        // and no icon.
        if (!composer.q(flags & 1, (flags & 3) != 2)) {
            composer.F();
        } else {
            // 2131231404 is the drawable of the hide-password icon
            o0_2.a(b1.b_2.a(2131231404, composer, 0), "Hide password", x1_2.o(v0.l_2.a_2.a, 20), null, null, 0.0f, null, composer, 440, 120);
        }
        return Unit.INSTANCE;
    }
}
