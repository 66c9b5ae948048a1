/*
 * Calls B1_2.a with a value from b1.b_2.a for kind, the label, a modifier built from context and
 * the AppColors.iconTint color, or calls F instead when q rejects the flags.
 */
package app.compose.lambdas;

import E.x1_2;

import app.compose.material.B1_2;

import app.agecheck.AppColors;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {

    public final int kind;
    public final u1.g_2 context;
    public final String label;

    public LabelLambda(u1.g_2 context, int kind, String label) {
        this.context = context;
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composer2, Object flags) {
        q_2 composer = (q_2)composer2;
        // The second argument must be an Integer; q gets its lowest bit and whether its two low
        // bits differ from 2, so flags 2 passes (0, false) and flags 3 passes (1, true).
        if (composer.q(((Integer)flags).intValue() & 1, (((Integer)flags).intValue() & 3) != 2)) {
            v0.l_2 base = v0.l_2.a_2.a;
            // A null context leaves the base modifier as is; otherwise context.a is applied
            // through x1_2.o.
            v0.l_2 modifier = context == null ? base : x1_2.o(base, context.a);
            long tint = AppColors.iconTint;
            B1_2.a(b1.b_2.a(kind, composer, 0), label, modifier, tint, composer, 8, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
