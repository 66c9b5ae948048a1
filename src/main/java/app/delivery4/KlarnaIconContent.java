/*
 * Composable content for a pay-later row. It emits one layout node whose modifier combines a
 * background color and shape, the value 1.0 and the R.dimen.iconSizeSmall dimension. Inside the
 * node it places the localized pay-later label in AppColors.onSurface with TextStyles.label, then
 * an element built with the value 8, then the drawable described as "klarna icon". The node is
 * configured through five j2_2 calls that carry the measure policy, the locals map, the key hash
 * and the materialized modifier, and its children are emitted before composer.s is called.
 */
package app.delivery4;

import C0.Q0_2$a;

import V0.H_2$a;

import app.compose.material.w5_2;

import app.agecheck.AppColors;
import app.agecheck.TextStyles;

import h0.j2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KlarnaIconContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            long backgroundColor = C0.m0_2.b;
            Q0_2$a backgroundShape = C0.Q0_2.a;
            v0.l_2.a_2 modifierCompanion = v0.l_2.a_2.a;
            v0.l_2 rowModifier = E.x1_2.e(E.x1_2.d(y.n_2.b(modifierCompanion, backgroundColor, backgroundShape), 1.0F),
                    b1.c_2.a(composer, R.dimen.iconSizeSmall));
            E.s1_2 measurePolicy = E.q1_2.a(E.h_2.e, v0.d_2.a_2.k, composer, 54);
            // Long.hashCode folds the 64-bit value into an int as (int)(v ^ (v >>> 32)), so 5L
            // gives 5 and 1L << 32 gives 1.
            int compositeKeyHash = Long.hashCode(composer.m());
            h0.b1_2 localMap = composer.o();
            v0.l_2 materializedModifier = v0.i_2.c(composer, rowModifier);
            V0.g_2.U.getClass();
            H_2$a nodeFactory = V0.g_2.a_2.b_4;
            // When composer.k returns null, h0.m_2.a is called and then throw null raises a
            // NullPointerException, so nothing below it runs.
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(nodeFactory);
            } else {
                composer.p();
            }
            j2_2.c(composer, measurePolicy, V0.g_2.a_2.g_4);
            j2_2.c(composer, localMap, V0.g_2.a_2.f_4);
            j2_2.a(composer, compositeKeyHash, V0.g_2.a_2.j);
            j2_2.b(composer, V0.g_2.a_2.k);
            j2_2.c(composer, materializedModifier, V0.g_2.a_2.d_4);
            // Row content: the pay-later label followed by the Klarna icon
            w5_2.b(b1.e_2.a(composer, R.string.as_card_payment_section_more_buy_now_pay_later), null, AppColors.onSurface, 0L, 0L,
                    null, null, 0L, 0, false, 0, 0, null, TextStyles.label, composer, 0, 0, 65530);
            // Between the label and the icon, E.A1_2.a receives a modifier built from the
            // companion and the value 8; the icon's modifier below uses 12.
            E.A1_2.a(composer, E.x1_2.t(modifierCompanion, 8));
            v0.l_2 iconModifier = E.b1_2.h(modifierCompanion, 0.0F, 12, 1);
            y.o0_2.a(b1.b_2.a(2131231427, composer, 0), "klarna icon", iconModifier, null, null, 0.0F, null, composer, 440, 120);
            composer.s();
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
