/*
 * Holds a DeliveryOptionLabelState and an l_2 and passes them to DeliveryRowsKt.showBadge whenever
 * it is invoked with a q_2.
 */
package app.delivery4;

import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class ModelThemeInvoker implements Function2 {
    public final DeliveryOptionLabelState $model;
    public final l_2 $theme;

    public ModelThemeInvoker(DeliveryOptionLabelState deliveryOptionLabelState, l_2 modifier, int i) {
        this.$model = deliveryOptionLabelState;
        this.$theme = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // The input is a constant 1, so showBadge gets the same flags on every call, whatever the
        // constructor received.
        int updateChangedFlags = l1_2.a(1);
        DeliveryRowsKt.showBadge(this.$model, this.$theme, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
