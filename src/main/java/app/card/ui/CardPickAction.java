/*
 * Pairs a one-argument callback with a PaymentItemState as a Function1; the Integer argument is
 * unboxed but not used, and each call passes the stored card's getId() to the callback.
 */
package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardPickAction implements Function1 {
    public final PaymentItemState card;
    public final Function1 onSelect;

    public CardPickAction(Function1 function1, PaymentItemState paymentItemState) {
        this.onSelect = function1;
        this.card = paymentItemState;
    }

    @Override
    public final Object invoke(Object object) {
        invoke(((Integer) object).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(int i) {
        this.onSelect.invoke(this.card.getId());
    }
}
