/*
 * Picks an alpha for A0_2.a from the color read through B0_2.a_6 and hands the result, with the
 * stored shape, to h0.L_2.a.
 */
package app.map;

import C0.m0_2;
import C0.o0_2;

import app.compose.material.A0_2;
import app.compose.material.B0_2;
import app.compose.material.j0_2;
import app.compose.material.k0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconTintContent implements Function2 {
    public final p0.i_2 shape;

    public IconTintContent(p0.i_2 shape) {
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 composer = (h0.q_2) p0;
        int changed = (Integer) p1;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            h0.b0_2 contentColor = A0_2.a;
            long textColor = ((m0_2) composer.G(B0_2.a_6)).a;
            // When h() on the k0_2.a value is true, the test is o0_2.h above 0.5; otherwise it is
            // below 0.5. A value of exactly 0.5 fails both tests, so alpha 0.87 is used.
            boolean isDarkColor = ((j0_2) composer.G(k0_2.a)).h() ? o0_2.h(textColor) > 0.5 : o0_2.h(textColor) < 0.5;
            // Full alpha when the content color contrasts well with the theme, reduced otherwise
            h0.L_2.a(contentColor.a(isDarkColor ? 1.0F : 0.87F), this.shape, composer, 8);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
