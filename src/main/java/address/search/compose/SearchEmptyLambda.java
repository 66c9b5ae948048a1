/*
 * Shows one text from a fixed string resource through w5_2.b, styled by c1_2.a applied to
 * TextStyles.body and AppColors.secondaryText; when the flag check fails it calls composer.F.
 */
package address.search.compose;

import app.compose.material.w5_2;

import g1.c1_2;

import app.agecheck.AppColors;

import app.agecheck.TextStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchEmptyLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int changed = (Integer) obj2;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            // Only the text and the style argument carry values here, and the rest are zeros,
            // nulls or false.
            w5_2.b(b1.e_2.a(composer, 2131951738), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    c1_2.a(TextStyles.body, AppColors.secondaryText, 0L, null, null, 0L, null, 0L, null, null, 16777214), composer, 0, 0, 65534);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
