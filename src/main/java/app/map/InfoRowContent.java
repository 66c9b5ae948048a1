/*
 * Lays out a row holding an icon loaded from the resource index, a 16-unit spacer, and the label
 * in TextStyles.heading with AppColors.textColor. The node is built by the same call sequence as
 * in ScaffoldContent and SliderContent. That sequence reads the measure policy, key hash and local
 * map, then calls D and either E or p. It then sets the node's values through j2_2, emits the
 * children and ends with s.
 */
package app.map;

import E.A1_2;
import E.q1_2;
import E.s1_2;
import E.x1_2;

import app.agecheck.AppColors;
import app.agecheck.TextStyles;

import V0.H_2$a;

import app.compose.material.w5_2;

import g1.c1_2;

import h0.b1_2;
import h0.j2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import y.o0_2;

public final class InfoRowContent implements Function2 {
    public final int index;
    public final String label;

    public InfoRowContent(int index, String label) {
        this.index = index;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 $composer = (h0.q_2) p0;
        int $changed = (Integer) p1;
        if ($composer.q($changed & 1, ($changed & 3) != 2)) {
            s1_2 measurePolicy = q1_2.a(E.h_2.a, v0.d_2.a_2.k, $composer, 48);
            int compositeKeyHash = Long.hashCode($composer.m());
            b1_2 localMap = $composer.o();
            v0.l_2.a_2 modifierCompanion = v0.l_2.a_2.a;
            v0.l_2 materialized = v0.i_2.c($composer, modifierCompanion);
            H_2$a nodeFactory = V0.g_2.a_2.b_4;
            // If k() returns null, h0.m_2.a() is called, and the following throw null raises
            // NullPointerException if that call returns.
            if ($composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            $composer.D();
            // f() chooses between E with nodeFactory and p. Either way, D has already been called,
            // and s comes only after the icon, spacer and text are emitted.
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
            H0.c_2 painter = b1.b_2.a(this.index, $composer, 0);
            long tint = AppColors.iconTint;
            // The icon has no content description, and its color filter is built from 5 and
            // AppColors.iconTint.
            o0_2.a(painter, null, null, null, null, 0.0F, new C0.Y_2(5, tint), $composer, 56, 60);
            A1_2.a($composer, x1_2.t(modifierCompanion, 16));
            c1_2 style = TextStyles.heading;
            long color = AppColors.textColor;
            w5_2.b(this.label, null, color, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0, 65530);
            $composer.s();
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}
