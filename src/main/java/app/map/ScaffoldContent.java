/*
 * Builds one layout node and calls the stored shape content inside it, with u1_2.a, the composer
 * and 6 as arguments. The node's modifier chains x1_2.d, b1_2.e with insets, and x1_2.e with
 * HeaderLayouts.ItemSize. The node itself goes through the same D, E or p, j2_2 and s sequence as
 * InfoRowContent.
 */
package app.map;

import E.b1_2;
import E.e1_2;
import E.q1_2;
import E.s1_2;
import E.u1_2;
import E.x1_2;

import V0.H_2$a;

import h0.j2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final e1_2 insets;
    public final p0.i_2 shape;

    public ScaffoldContent(e1_2 insets, p0.i_2 shape) {
        this.insets = insets;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 $composer = (h0.q_2) p0;
        int $changed = (Integer) p1;
        if ($composer.q($changed & 1, ($changed & 3) != 2)) {
            // Evaluation starts innermost: x1_2.d with 1.0F on v0.l_2.a_2.a, then b1_2.e with
            // insets, then x1_2.e with ItemSize.
            v0.l_2 modifier = x1_2.e(b1_2.e(x1_2.d(v0.l_2.a_2.a, 1.0F), this.insets), HeaderLayouts.ItemSize);
            // The measure policy is requested with E.h_2.a and v0.d_2.a_2.k as in InfoRowContent,
            // but with 54 instead of 48.
            s1_2 measurePolicy = q1_2.a(E.h_2.a, v0.d_2.a_2.k, $composer, 54);
            int compositeKeyHash = Long.hashCode($composer.m());
            h0.b1_2 localMap = $composer.o();
            v0.l_2 materialized = v0.i_2.c($composer, modifier);
            H_2$a nodeFactory = V0.g_2.a_2.b_4;
            if ($composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            $composer.D();
            if ($composer.f()) {
                $composer.E(nodeFactory);
            } else {
                $composer.p();
            }
            j2_2.c($composer, measurePolicy, V0.g_2.a_2.g_4);
            j2_2.c($composer, localMap, V0.g_2.a_2.f_4);
            j2_2.a($composer, compositeKeyHash, V0.g_2.a_2.j);
            j2_2.b($composer, V0.g_2.a_2.k);
            j2_2.c($composer, materialized, V0.g_2.a_2.d_4);
            // The boxed 6 is the last argument the stored content receives, after u1_2.a and the
            // composer.
            Integer changed = 6;
            this.shape.invoke(u1_2.a, $composer, changed);
            $composer.s();
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}
