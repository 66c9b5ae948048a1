/*
 * Draws a layout node holding an icon, an element sized from E.x1_2.e(modifier2, 16) and the
 * subtitle text. It then remembers a page holder and starts AutoAdvanceCoroutine, keyed on that
 * holder's current page. The title callback reaches only the coroutine, not the drawn row. Both
 * remembered values are read with composer2.y and stored with composer2.r. The holder is built
 * only when the slot holds the empty marker, and the coroutine is also rebuilt when composer2.M
 * reports that title changed.
 */
package app.ui2;

import V0.H_2$a;

import app.compose.material.B1_2;
import app.compose.material.w5_2;

import h0.j2_2;
import h0.q_2$a_2$a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.agecheck.AppColors;
import theme.TextStyles;

public final class HeaderLambda implements Function2 {
    public final Function0 title;
    public final String subtitle;

    public HeaderLambda(Function0 title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        int changed2 = (Integer) changed;
        if (composer2.q(changed2 & 1, (changed2 & 3) != 2)) {
            // The same base modifier feeds both the fill modifier of the node and the sized
            // element between the icon and the text.
            v0.l_2.a_2 modifier2 = v0.l_2.a_2.a;
            v0.l_2 fillModifier = E.x1_2.x(modifier2, null, 3);
            E.F_2 rowMeasurePolicy = E.D_2.a(E.h_2.c, v0.d_2.a_2.n, composer2, 48);
            int hashCode = Long.hashCode(composer2.m());
            h0.b1_2 localMap = composer2.o();
            v0.l_2 materialized = v0.i_2.c(composer2, fillModifier);
            H_2$a factory = V0.g_2.a_2.b_4;
            // If composer2.k() is null, h0.m_2.a runs and the throw follows, so the node is never
            // set up without it.
            if (composer2.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer2.D();
            if (composer2.f()) {
                composer2.E(factory);
            } else {
                composer2.p();
            }
            j2_2.c(composer2, rowMeasurePolicy, V0.g_2.a_2.g_4);
            j2_2.c(composer2, localMap, V0.g_2.a_2.f_4);
            j2_2.a(composer2, hashCode, V0.g_2.a_2.j);
            j2_2.b(composer2, V0.g_2.a_2.k);
            j2_2.c(composer2, materialized, V0.g_2.a_2.d_4);
            // The icon is drawn with an empty content description.
            B1_2.a(b1.b_2.a(R.drawable.ic5, composer2, 0), "", null, C0.m0_2.l, composer2, 3128, 4);
            E.A1_2.a(composer2, E.x1_2.e(modifier2, 16));
            g1.c1_2 sectionTitle = TextStyles.sectionTitle;
            long textColor = AppColors.actionText;
            r1.h_2 textAlign = new r1.h_2(3);
            // The subtitle uses AppColors.actionText and TextStyles.sectionTitle; the title
            // callback is not shown here.
            w5_2.b(subtitle, null, textColor, 0L, 0L, null, textAlign, 0L, 0, false, 0, 0, null, sectionTitle, composer2, 0, 0, 65018);
            // composer2.s closes the node, so the icon, the sized element and the text are its
            // children, and the remembered work below sits outside it.
            composer2.s();
            Object rememberedValue = composer2.y();
            q_2$a_2$a empty = h0.q_2.a_2.a;
            // The comparison with h0.q_2.a_2.a detects an empty slot; only then is a new holder
            // created and stored.
            if (rememberedValue == empty) {
                rememberedValue = new h0.Q0_2(2);
                composer2.r(rememberedValue);
            }
            h0.B0_2 pageState = (h0.B0_2) rememberedValue;
            // currentPage is read from the holder once here and then used as the effect key below.
            Integer currentPage = pageState.C();
            Function0 title = this.title;
            boolean changed3 = composer2.M(title);
            Object rememberedValue2 = composer2.y();
            // The coroutine is rebuilt when title differs from the last one seen or the slot is
            // empty, so it always captures the current title together with the same pageState.
            if (changed3 || rememberedValue2 == empty) {
                rememberedValue2 = new AutoAdvanceCoroutine(title, pageState, null);
                composer2.r(rememberedValue2);
            }
            // Restarts the effect whenever the current page changes.
            h0.d0_2.d(composer2, currentPage, (Function2) rememberedValue2);
        } else {
            composer2.F();
        }
        return Unit.INSTANCE;
    }
}
