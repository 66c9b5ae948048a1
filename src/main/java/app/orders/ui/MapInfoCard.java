/*
 * Renders an order progress card from an OrderProgressState. While loading is true it draws only a
 * shimmer placeholder. Otherwise it emits a column holding the title, the subtitle, a three-step
 * LoadingAnimation driven by progress, and an optional detail line. Each branch is opened by
 * composer.N with its own integer and ended by composer.H. When composer.q returns false, only
 * composer.F() runs.
 */
package app.orders.ui;

import E.b1_2;
import E.x1_2;

import app.agecheck.AppColors;
import app.agecheck.TextStyles;
import app.order.OrderProgressState;
import app.compose.wrappers.ShimmerModifier;

import V0.H_2$a;

import app.compose.material.w5_2;

import g1.c1_2;

import h0.j2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui2.LoadingAnimationKt;

public final class MapInfoCard implements Function2 {
    public final OrderProgressState cardState;

    public MapInfoCard(OrderProgressState cardState) {
        this.cardState = cardState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        int changed = (Integer) arg2;
        // composer.q receives bit 0 of changed and whether bits 0 to 1 differ from 2. For example,
        // changed 2 gives (0, false) and changed 3 gives (1, true).
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            boolean loading = cardState.loading;
            v0.l_2.a_2 companion = v0.l_2.a_2.a;
            if (loading) {
                composer.N(1702034903);
                // The placeholder modifier starts from companion, applies N.g_2.b(8) through
                // z0.i_2.a, then x1_2.d with 1.0f and x1_2.e with 128. ShimmerModifier.shimmer
                // then adds AppColors.shimmerBackground.
                v0.l_2 shimmerModifier = x1_2.e(x1_2.d(z0.i_2.a(companion, N.g_2.b(8)), 1.0f), 128);
                E.q_2.a(ShimmerModifier.shimmer(AppColors.shimmerBackground, shimmerModifier), composer, 0);
                composer.H();
            } else {
                composer.N(1702269883);
                // The column modifier chains x1_2.d(1.0f), x1_2.w with 3 and b1_2.f with 16 onto
                // companion. It is later combined with the composer through v0.i_2.c.
                v0.l_2 paddingModifier = b1_2.f(x1_2.w(x1_2.d(companion, 1.0f), 3), 16);
                E.F_2 measurePolicy = E.D_2.a(E.h_2.c, v0.d_2.a_2.m, composer, 0);
                // Long.hashCode folds the 64-bit value into an int as (int)(v ^ (v >>> 32)). This
                // int is the value later written through j2_2.a.
                int hashCode = Long.hashCode(composer.m());
                h0.b1_2 locals = composer.o();
                v0.l_2 composedModifier = v0.i_2.c(composer, paddingModifier);

                // Emits the column layout node inline
                V0.g_2.U.getClass();
                final H_2$a constructor = V0.g_2.a_2.b_4;
                // If composer.k() returns null the column is never emitted: h0.m_2.a() runs, and
                // if it returns, throw null raises a NullPointerException.
                if (composer.k() == null) {
                    h0.m_2.a();
                    throw null;
                }
                // composer.D() comes first. composer.f() then decides between
                // composer.E(constructor) and composer.p().
                composer.D();
                if (composer.f()) {
                    composer.E(constructor);
                } else {
                    composer.p();
                }

                // Writes measurePolicy, locals, hashCode, the j2_2.b entry and composedModifier
                // against their V0.g_2.a_2 keys in this order. This happens after composer.E or
                // composer.p and before any text child is emitted.
                j2_2.c(composer, measurePolicy, V0.g_2.a_2.g_4);
                j2_2.c(composer, locals, V0.g_2.a_2.f_4);
                j2_2.a(composer, hashCode, V0.g_2.a_2.j);
                j2_2.b(composer, V0.g_2.a_2.k);
                j2_2.c(composer, composedModifier, V0.g_2.a_2.d_4);

                String cardTitle = cardState.cardTitle;
                v0.l_2 titleModifier = x1_2.d(companion, 1.0f);
                long captionColor = AppColors.textPrimary;
                c1_2 captionStyle = TextStyles.caption;
                // The title uses AppColors.textPrimary with TextStyles.caption at full width. The
                // subtitle below repeats this with TextStyles.heading.
                w5_2.b(cardTitle, titleModifier, captionColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 48, 0, 65528);

                String cardSubtitle = cardState.cardSubtitle;
                v0.l_2 subtitleModifier = x1_2.d(companion, 1.0f);
                long bodyColor = AppColors.textPrimary;
                c1_2 headingStyle = TextStyles.heading;
                w5_2.b(cardSubtitle, subtitleModifier, bodyColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 48, 0, 65528);

                int steps = 3;
                float step = 0.0f;
                v0.l_2 progressModifier = b1_2.h(x1_2.d(companion, 1.0f), 0.0f, 8, 1);
                // LoadingAnimation receives cardState.progress with 3 steps and step 0.0f. Its
                // modifier adds b1_2.h with 8 on top of full width.
                LoadingAnimationKt.LoadingAnimation(cardState.progress, steps, progressModifier, step, 0L, 0L, 0L, composer, 432, 120);

                String detailTitle = cardState.detailTitle;
                // The detail line is emitted only for a non-empty detailTitle. An empty string
                // still opens and closes key 818275166. A null detailTitle throws
                // NullPointerException at length().
                if (detailTitle.length() > 0) {
                    composer.N(818058569);
                    String detailText = cardState.detailTitle;
                    v0.l_2 detailModifier = x1_2.d(companion, 1.0f);
                    long detailColor = AppColors.textSecondary;
                    c1_2 boldStyle = TextStyles.bodyStrongSmall;
                    // Unlike the title and subtitle calls, this one passes 2 and 3072 where they
                    // pass 0, and its last mask is 57336 instead of 65528.
                    w5_2.b(detailText, detailModifier, detailColor, 0L, 0L, null, null, 0L, 0, false, 2, 0, null, boldStyle, composer, 48, 3072, 57336);
                    composer.H();
                } else {
                    composer.N(818275166);
                    composer.H();
                }
                // composer.s() follows all children and precedes the composer.H() that pairs with
                // composer.N(1702269883).
                composer.s();
                composer.H();
            }
            return Unit.INSTANCE;
        }
        composer.F();
        return Unit.INSTANCE;
    }
}
