/*
 * Shows a string resource looked up through b1.e_2.a in the style that c1_2.a returns for
 * TextStyles.sectionTitle and AppColors.titleColor. Every other argument of that c1_2.a call is
 * left at zero or null.
 */
package app.map;

import app.agecheck.AppColors;
import app.agecheck.TextStyles;

import app.compose.material.w5_2;

import g1.c1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 $composer = (h0.q_2) p0;
        int $changed = (Integer) p1;
        if ($composer.q($changed & 1, ($changed & 3) != 2)) {
            w5_2.b(b1.e_2.a($composer, 2131951703), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    c1_2.a(TextStyles.sectionTitle, AppColors.titleColor, 0L, null, null, 0L, null, 0L, null, null, 16777214), $composer, 0, 0, 65534);
        } else {
            // When q declines, F is called and no text is emitted.
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}
