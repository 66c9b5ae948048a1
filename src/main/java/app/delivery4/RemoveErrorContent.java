/*
 * Composable content that shows the localized R.string.as_payment_dialog_remove_error text. Its
 * style is TextStyles.sectionTitle passed through g1.c1_2.a together with
 * AppColors.onSurfaceSecondary.
 */
package app.delivery4;

import app.compose.material.w5_2;

import app.agecheck.AppColors;
import app.agecheck.TextStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveErrorContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Mask example: an argument of 2 gives q(0, false), and 1 gives q(1, true); a false result
        // means composer.F runs instead of the text.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            w5_2.b(b1.e_2.a(composer, R.string.as_payment_dialog_remove_error), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    g1.c1_2.a(TextStyles.sectionTitle, AppColors.onSurfaceSecondary, 0L, null, null, 0L, null, 0L, null, null, 16777214),
                    composer, 0, 0, 65534);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
