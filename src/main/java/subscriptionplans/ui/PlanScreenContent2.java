/*
 * Draws a fixed, input-free layout whenever composer.q allows it, and otherwise calls
 * composer.F(). On the draw branch it gathers a measure policy, a hash of composer.m(), a local
 * map and a modifier, and then calls composer.D(). It then either passes the node factory to
 * composer.E or calls composer.p(), and hands each gathered value to a j2_2 setter. Last it emits
 * a captioned text, an A1_2 element and LoadingDots before composer.s() ends the branch.
 */
package subscriptionplans.ui;

import E.A1_2;
import E.x1_2;

import V0.H_2$a;

import app.compose.material.w5_2;

import app.agecheck.TextStyles;
import app.layout2.LoadingDots;
import app.layout2.LoadingIndicatorState;

import h0.b1_2;
import h0.j2_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanScreenContent2 implements Function2 {
    private void invoke(q_2 composer, int flags) {
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            E.F_2 measurePolicy = E.D_2.a(E.h_2.c, v0.d_2.a_2.n, composer, 48);
            // Long.hashCode folds the long by XORing its upper and lower 32 bits.
            int h = Long.hashCode(composer.m());
            b1_2 compositionLocalMap = composer.o();
            v0.l_2 modifier = v0.i_2.c(composer, v0.l_2.a_2.a);
            H_2$a composeNodeFactory = V0.g_2.a_2.b_4;
            // A null result stops the branch: h0.m_2.a() is called and then throw null raises a
            // NullPointerException, so none of the calls below run.
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer.D();
            // Either way, the j2_2 calls that follow then run.
            if (composer.f()) {
                composer.E(composeNodeFactory);
            } else {
                composer.p();
            }
            // Each gathered value is paired with its own V0.g_2.a_2 entry; j2_2.a takes the int
            // hash and j2_2.b takes only an entry.
            j2_2.c(composer, measurePolicy, V0.g_2.a_2.g_4);
            j2_2.c(composer, compositionLocalMap, V0.g_2.a_2.f_4);
            j2_2.a(composer, h, V0.g_2.a_2.j);
            j2_2.b(composer, V0.g_2.a_2.k);
            j2_2.c(composer, modifier, V0.g_2.a_2.d_4);
            w5_2.b(b1.e_2.a(composer, 2131953383), null, 0L, 0L, 0L, null, new r1.h_2(3), 0L, 0, false, 0, 0, null, TextStyles.caption, composer, 0, 0, 65022);
            A1_2.a(composer, x1_2.e(v0.l_2.a_2.a, 32));
            LoadingDots.Dots(new LoadingIndicatorState(0.0f, 0.0f, 0.0f, 31, 0L), null, 0, composer, 6, 6);
            // Closes the branch opened by composer.D(); the text, A1_2 element and dots are
            // emitted before it.
            composer.s();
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
