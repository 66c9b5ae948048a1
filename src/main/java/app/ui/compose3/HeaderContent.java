/*
 * Function2 that takes a composer and an Integer of flags. It either emits a padded layout holding
 * an image from iconRes and the text in TextStyles.tinyLabel, or calls composer.F. The measure
 * policy, local map, key hash and modifier are computed first, then handed to the j2_2 calls in a
 * fixed order between composer.D() and composer.s().
 */
package app.ui.compose3;

import E.M1_2;
import E.b1_2;
import E.q1_2;
import E.s1_2;
import E.x1_2;

import V0.H_2$a;

import app.compose.material.w5_2;

import app.agecheck.TextStyles;

import g1.c1_2;

import h0.j2_2;
import h0.m_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

import y.o0_2;

public final class HeaderContent implements Function2 {
    public final int iconRes;
    public final String text;

    public HeaderContent(int i, String str) {
        this.iconRes = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int changed = (Integer) obj2;
        // Bit 0, and whether the low two bits equal 2, decide the branch: flags 2 give q(0, false)
        // and flags 3 give q(1, true).
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            l_2 fillWidth = x1_2.x(l_2.a_2.a, v0.d_2.a_2.e, 2);
            l_2 padded = b1_2.f(fillWidth, 12);
            s1_2 measurePolicy = q1_2.a(E.h_2.a, v0.d_2.a_2.j, composer, 0);
            // Long.hashCode folds the 64-bit value into an int by XOR of its two halves.
            int compositeKeyHash = Long.hashCode(composer.m());
            h0.b1_2 localMap = composer.o();
            l_2 materialized = v0.i_2.c(composer, padded);
            H_2$a factory = V0.g_2.a_2.b_4;
            // The else branch never returns normally, because throw null raises
            // NullPointerException if m_2.a() has not already thrown.
            if (composer.k() != null) {
                composer.D();
                if (composer.f()) {
                    composer.E(factory);
                } else {
                    composer.p();
                }
                j2_2.c(composer, measurePolicy, V0.g_2.a_2.g_4);
                j2_2.c(composer, localMap, V0.g_2.a_2.f_4);
                j2_2.a(composer, compositeKeyHash, V0.g_2.a_2.j);
                j2_2.b(composer, V0.g_2.a_2.k);
                j2_2.c(composer, materialized, V0.g_2.a_2.d_4);
                o0_2.a(b1.b_2.a(this.iconRes, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124);
                l_2 textModifier = b1_2.j(new M1_2(v0.d_2.a_2.k), 12, 0.0f, 0.0f, 0.0f, 14);
                c1_2 textStyle = TextStyles.tinyLabel;
                w5_2.b(this.text, textModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532);
                composer.s();
            } else {
                m_2.a();
                throw null;
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
