/*
 * Kotlin Function2 that picks one of two string resources depending on showCancelled and resolves
 * it through e_2.a. It passes the resulting label, with a modifier and TextStyles.tinyLabel, to
 * w5_2.b. When composer.q returns false for the incoming flags, it calls composer.F() instead.
 */
package composables;

import E.b1_2;

import app.agecheck.TextStyles;

import app.compose.material.w5_2;

import b1.e_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class CancelLabelContent implements Function2 {
    public final boolean showCancelled;

    public CancelLabelContent(boolean showCancelled) {
        this.showCancelled = showCancelled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int changed = (Integer) obj2;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            l_2 modifier = b1_2.f(l_2.a_2.a, 8);
            String label;
            if (showCancelled) {
                // Both branches follow the same N, resolve, H sequence; they differ only in the
                // key passed to N and in the resource id.
                composer.N(-1710047891);
                label = e_2.a(composer, 2131953311);
                composer.H();
            } else {
                composer.N(-1709954922);
                label = e_2.a(composer, 2131953323);
                composer.H();
            }
            w5_2.b(label, modifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.tinyLabel, composer, 48, 0, 65532);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
