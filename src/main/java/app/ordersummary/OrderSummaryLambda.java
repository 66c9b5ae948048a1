/*
 * Builds one layout node that holds, in order, an optional feeBreakdown, the feeLines, a
 * DashedDivider.draw, the first totalPrice, an optional second divider with the additionalTotal,
 * an optional A1_2.a element and the primeOfferBanner. Node set-up and all children run between
 * composer.D and composer.s, and each optional part keeps an N/H pair in both of its branches.
 */
package app.ordersummary;

import E.A1_2;
import E.D_2;
import E.F_2;
import E.b1_2;
import E.x1_2;

import V0.H_2$a;

import h0.j2_2;

import app.agecheck.DashedDivider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderSummaryLambda implements Function2 {
    /**
     * When true, bottomPadding becomes 0 and an extra A1_2.a call with 8 runs before the banner.
     */
    public final boolean noBottomPadding;
    public final boolean showFeeBreakdown;
    public final OrderSummaryState state;

    public OrderSummaryLambda(boolean noBottomPadding, boolean showFeeBreakdown, OrderSummaryState state) {
        this.noBottomPadding = noBottomPadding;
        this.showFeeBreakdown = showFeeBreakdown;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int changed = (Integer) obj2;
        // Skip when the parameters are unchanged and recomposition allows skipping
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            float f = 16;
            boolean noBottom = this.noBottomPadding;
            // For example, noBottomPadding true gives 0 and false gives 16; the top value passed
            // next is 16 either way.
            float bottomPadding = noBottom ? 0 : f;
            v0.l_2.a_2 modifierCompanion = v0.l_2.a_2.a;
            v0.l_2 paddedModifier = b1_2.j(modifierCompanion, 0.0F, f, 0.0F, bottomPadding, 5);
            F_2 measurePolicy = D_2.a(E.h_2.c, v0.d_2.a_2.m, composer, 0);
            int keyHash = Long.hashCode(composer.m());
            h0.b1_2 localMap = composer.o();
            v0.l_2 materializedModifier = v0.i_2.c(composer, paddedModifier);
            V0.g_2.U.getClass();
            H_2$a nodeFactory = V0.g_2.a_2.b_4;
            // composer.k() must not be null; otherwise h0.m_2.a() runs and, if it returns, throw
            // null raises NullPointerException before composer.D is reached.
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            // Emit the column layout node and apply its policy, locals and modifier
            composer.D();
            // composer.f() chooses between E with nodeFactory and p, and both paths then run the
            // same five j2_2 calls in this fixed order.
            if (composer.f()) {
                composer.E(nodeFactory);
            } else {
                composer.p();
            }
            j2_2.c(composer, measurePolicy, V0.g_2.a_2.g_4);
            j2_2.c(composer, localMap, V0.g_2.a_2.f_4);
            j2_2.a(composer, keyHash, V0.g_2.a_2.j);
            j2_2.b(composer, V0.g_2.a_2.k);
            j2_2.c(composer, materializedModifier, V0.g_2.a_2.d_4);
            boolean showBreakdown = this.showFeeBreakdown;
            OrderSummaryState summary = this.state;
            if (showBreakdown) {
                // Each branch here and below opens N with its own key and closes with H, even when
                // empty.
                composer.N(1568011013);
                OrderSummaryFeesKt.feeBreakdown(summary, false, composer, 0, 2);
                composer.H();
            } else {
                composer.N(1568063868);
                composer.H();
            }
            OrderSummaryFeesKt.feeLines(summary, composer, 0);
            float spacing = 8;
            DashedDivider.draw(b1_2.h(modifierCompanion, 0.0F, spacing, 1), composer, 6, 0);
            // The first total gets the tag "totalPrice" with flags 384 and defaults 2; the extra
            // total below gets null and defaults 6.
            OrderSummaryKt.totalPrice(summary.total, null, "totalPrice", composer, 384, 2);
            OrderSummaryTotal additionalTotal = summary.additionalTotal;
            // For example, with additionalTotal null and noBottomPadding false, only empty N/H
            // pairs run here and below, so the banner comes straight after the first total.
            if (additionalTotal == null) {
                composer.N(1568309263);
                composer.H();
            } else {
                composer.N(1568309264);
                DashedDivider.draw(b1_2.h(modifierCompanion, 0.0F, spacing, 1), composer, 6, 0);
                OrderSummaryKt.totalPrice(additionalTotal, null, null, composer, 0, 6);
                composer.H();
            }
            if (noBottom) {
                composer.N(1568475486);
                A1_2.a(composer, x1_2.e(modifierCompanion, spacing));
                composer.H();
            } else {
                composer.N(1568535068);
                composer.H();
            }
            OrderSummaryFeesKt.primeOfferBanner(summary.primeOffer, summary.onPrimeOfferClick, composer, 0);
            composer.s();
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
