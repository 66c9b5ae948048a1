/*
 * Two-argument callback that renders OrderStatusHeader with a state built from
 * AppColors.backgroundColor. When composer.q returns false, it calls composer.F instead.
 */
package app.showcase.callbacks;

import app.agecheck.AppColors;
import app.compose3.OrderStatusHeaderKt;
import app.compose3.OrderStatusHeaderState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleComposable implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // q gets intValue & 1 and whether the low two bits differ from 2. For example, intValue 2
        // gives q(0, false).
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            OrderStatusHeaderKt.OrderStatusHeader(new OrderStatusHeaderState(AppColors.backgroundColor), null, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
