/*
 * Composable content that passes the R.drawable.ic_remove painter, the description "Remove" and
 * AppColors.primary to app.compose.material.B1_2.a. When composer.q rejects the masked argument,
 * it calls composer.F instead.
 */
package app.delivery4;

import app.agecheck.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveButtonContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            app.compose.material.B1_2.a(b1.b_2.a(R.drawable.ic_remove, composer, 0), "Remove", null, AppColors.primary, composer, 56, 4);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
