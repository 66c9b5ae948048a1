/*
 * Composable content that emits one layout node holding the stored title as TextStyles.caption
 * text, then an element built with the value 32, then a LoadingDots.Dots indicator. Node setup
 * follows KlarnaIconContent step for step. First composer.k is checked and composer.D is called.
 * Then composer.E runs with the node factory or composer.p runs, depending on composer.f. The j2_2
 * calls, the children and composer.s follow.
 */
package app.delivery4;

import V0.H_2$a;

import app.compose.material.w5_2;

import app.agecheck.TextStyles;

import app.layout2.LoadingDots;
import app.layout2.LoadingIndicatorState;

import h0.j2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final String title;

    public TitleContent(String str) {
        this.title = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            E.F_2 measurePolicy = E.D_2.a(E.h_2.c, v0.d_2.a_2.n, composer, 48);
            // compositeKeyHash folds the 64-bit composer.m value as (int)(v ^ (v >>> 32)), so
            // 0x100000002L gives 3.
            int compositeKeyHash = Long.hashCode(composer.m());
            h0.b1_2 localMap = composer.o();
            // The bare modifier companion serves directly as this node's modifier, and it is also
            // the base for the element and dots modifiers below.
            v0.l_2.a_2 modifierCompanion = v0.l_2.a_2.a;
            v0.l_2 materializedModifier = v0.i_2.c(composer, modifierCompanion);
            V0.g_2.U.getClass();
            H_2$a nodeFactory = V0.g_2.a_2.b_4;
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
            // Centered title above the loading dots
            g1.c1_2 textStyle = TextStyles.caption;
            r1.h_2 textAlign = new r1.h_2(3);
            w5_2.b(this.title, null, 0L, 0L, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65022);
            E.A1_2.a(composer, E.x1_2.e(modifierCompanion, 32));
            v0.l_2 dotsModifier = E.x1_2.g(modifierCompanion, 16, 0.0F, 2);
            // A new LoadingIndicatorState is built on every pass, from zero floats and the
            // constant arguments shown.
            LoadingDots.Dots(new LoadingIndicatorState(0.0F, 0.0F, 0.0F, 31, 0L), dotsModifier, 0, composer, 54, 4);
            composer.s();
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
