/*
 * Forwards a two-argument function call to PaymentMethodComposablesKt.NewPaymentMethodRow with
 * fixed flags from h0.l1_2.a(1), ignoring the second argument.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewInvoker implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentMethodComposablesKt.NewPaymentMethodRow((h0.q_2) obj, h0.l1_2.a(1));
        return Unit.INSTANCE;
    }
}
