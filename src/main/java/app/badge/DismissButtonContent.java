/*
 * Depending on what composer.q returns for bits of the changed mask, it either calls B1_2.a with a
 * resource lookup, the text "Dismiss" and AppColors.iconTint, or it calls composer.F.
 */
package app.badge;

import app.compose.material.B1_2;

import app.agecheck.AppColors;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DismissButtonContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        int changed = (Integer) changedArg;
        // For changed 2 the second test is false. For 3 it is true, and the first argument is 1.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            B1_2.a(b1.b_2.a(2131231381, composer, 0), "Dismiss", null, AppColors.iconTint, composer, 56, 4);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
