/*
 * A no-argument action that reads the captured item's id at call time and passes it to the
 * selection callback, so each click sends the id current at that moment.
 */
package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectIndexAction implements Function0 {
    public final Function1 $onSelect;
    public final PaymentItemState $source;

    public SelectIndexAction(Function1 onSelect, PaymentItemState paymentItemState) {
        this.$onSelect = onSelect;
        this.$source = paymentItemState;
    }

    @Override
    public final Object invoke() {
        Integer num = this.$source.getId();
        this.$onSelect.invoke(num);
        return Unit.INSTANCE;
    }
}
