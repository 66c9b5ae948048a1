/*
 * When q accepts the flags, it calls BannerSections with a modifier built from v0.l_2.a_2.a,
 * AppColors.BACKGROUND and C0.Q0_2.a and then passed to b1_2.f with 16; otherwise it calls F.
 */
package app.home;

import app.agecheck.AppColors;
import app.banner2.BannerSectionsKt;

import C0.Q0_2$a;

import E.b1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeRestartContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int flags = (Integer) obj2;
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            long color = AppColors.BACKGROUND;
            Q0_2$a key = C0.Q0_2.a;
            BannerSectionsKt.BannerSections(b1_2.f(y.n_2.b(v0.l_2.a_2.a, color, key), 16), composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
