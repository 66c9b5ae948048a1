/*
 * Lays out plan content by calling app.compose.material.L_2.b with the stored sheet state,
 * computed padding, a color long and two content lambdas. One lambda wraps PlanSheetContent with
 * the strings, plans and callback, and the other wraps PlanScreenContent with only the plans and
 * callback. When composer.q returns false, composer.F() is called instead.
 */
package subscriptionplans.ui;

import C0.m0_2;

import app.compose.material.R1_2;
import app.compose.material.j0_2;
import app.compose.material.k0_2;

import app.card.ui.PaymentMethodState;

import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlanSheetContent2 implements Function2 {
    public final PaymentMethodState $strings;
    public final TaldaLorState $plans;
    public final Function1 $onDismiss;
    public final app.compose.material.M_2 $sheetState;

    public PlanSheetContent2(app.compose.material.M_2 sheetState, TaldaLorState plans, Function1 onDismiss, PaymentMethodState strings) {
        this.$sheetState = sheetState;
        this.$plans = plans;
        this.$onDismiss = onDismiss;
        this.$strings = strings;
    }

    private void invoke(q_2 composer, int flags) {
        // For flags 2 the second argument is false, and for 0, 1 or 3 it is true.
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            float sheetDefault = R1_2.a;
            float f = 16;
            // The value 16 is used for the first two padding arguments and 0 for the other two; 12
            // is passed as given.
            N.f_2 paddingValues = N.g_2.d(f, f, 0.0f, 0.0f, 12);
            // Reads a value from composer.G(k0_2.a), casts it to j0_2, and combines its d() long
            // with 0.32f through m0_2.b.
            long withAlpha = m0_2.b(0.32f, ((j0_2) composer.G(k0_2.a)).d());
            app.compose.material.M_2 sheetState = this.$sheetState;
            TaldaLorState taldaLorState = this.$plans;
            Function1 $onDismiss = this.$onDismiss;
            // The two p0.j_2.c calls use different fixed keys; both lambdas share the same plans
            // and callback, and only the first also receives the strings.
            app.compose.material.L_2.b(p0.j_2.c(1869191857, composer, new PlanSheetContent(this.$strings, taldaLorState, $onDismiss)), null, sheetState, null, 0, false, paddingValues, 0.0f, 0L, 0L, 0, withAlpha, 0L, p0.j_2.c(-1958619928, composer, new PlanScreenContent(taldaLorState, $onDismiss)), composer, 6);
        } else {
            composer.F();
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
