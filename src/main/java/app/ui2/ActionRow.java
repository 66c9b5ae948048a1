/*
 * Forwards a two-argument function call to PaymentMethodComposablesKt.SelectPaymentMethodButton
 * with the row state, click callback and modifier captured at construction; the first argument is
 * cast to h0.q_2 and the second is ignored.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRow implements Function2 {
    public final int changed;
    public final v0.l_2 modifier;
    public final Function0 onClick;
    public final PaymentMethodState row;

    public ActionRow(PaymentMethodState row, Function0 onClick, v0.l_2 modifier, int changed) {
        this.row = row;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentMethodState paymentMethodState = this.row;
        Function0 function0 = this.onClick;
        v0.l_2 modifier = this.modifier;
        // The stored flags get their low bit set before going through h0.l1_2.a, so changed = 4 is
        // passed on as 5, and changed = 5 stays 5.
        int updatedChanged = h0.l1_2.a(this.changed | 1);
        PaymentMethodComposablesKt.SelectPaymentMethodButton(paymentMethodState, function0, modifier, (h0.q_2) obj, updatedChanged);
        return Unit.INSTANCE;
    }
}
