/*
 * Emits one layout node containing a single icon labelled "back". It first builds a modifier by
 * passing 36 to x1_2.o and AppColors.u to n_2.b, and a measure policy from E.q_2.d with
 * Alignment.a_2.e. It then opens the node on the Composer, writes the policy, composition locals,
 * key hash and modifier into it, draws the icon via B1_2.a, and closes the node. When composer.q
 * declines, only composer.F runs.
 */
package app.help.ui;

import C0.m0_2;

import E.x1_2;

import app.agecheck.AppColors;

import T0.MeasurePolicy;

import V0.H_2;

import app.compose.material.B1_2;

import h0.Composer;
import h0.CompositionLocalMap;
import h0.j2_2;
import h0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.Alignment;
import v0.l_2;

import y.n_2;

public final class NavBarBackButton implements Function2 {
    public NavBarBackButton() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            l_2 backgroundModifier = n_2.b(x1_2.o(l_2.a_2.a, 36), AppColors.u, N.g_2.a);
            MeasurePolicy measurePolicy = E.q_2.d(Alignment.a_2.e, false);
            // Long.hashCode folds the 64-bit value from composer.m() into an int by XOR-ing its
            // upper and lower halves.
            int keyHash = Long.hashCode(composer.m());
            CompositionLocalMap localMap = composer.o();
            l_2 materializedModifier = v0.i_2.c(composer, backgroundModifier);
            V0.g_2.U.getClass();
            H_2.a constructor = V0.g_2.a_2.b_4;
            // If composer.k() is null, m_2.a() runs, and if it returns, throw null raises a
            // NullPointerException, so no node is opened without it.
            if (composer.k() == null) {
                m_2.a();
                throw null;
            }
            composer.D();
            // composer.f() decides between E with the constructor and p; either way, the node's
            // values are written next.
            if (composer.f()) {
                composer.E(constructor);
            } else {
                composer.p();
            }
            // These five j2_2 calls must run after the node is opened and before the icon, each
            // storing one value under a key from V0.g_2.a_2.
            j2_2.c(composer, measurePolicy, V0.g_2.a_2.g_4);
            j2_2.c(composer, localMap, V0.g_2.a_2.f_4);
            j2_2.a(composer, keyHash, V0.g_2.a_2.j);
            j2_2.b(composer, V0.g_2.a_2.k);
            j2_2.c(composer, materializedModifier, V0.g_2.a_2.d_4);
            B1_2.a(b1.b_2.a(2131231367, composer, 0), "back", x1_2.o(l_2.a_2.a, 24), m0_2.l, composer, 3512, 0);
            // composer.s() closes the node opened by composer.D() and must match it once per call.
            composer.s();
            return Unit.INSTANCE;
        }
        composer.F();
        return Unit.INSTANCE;
    }
}
