/*
 * Calls CheckoutScreensKt.OptionalSection again with the captured PaymentMethodState, action and
 * modifier whenever invoked with a composer. The second invoke argument is not read.
 */
package app.delivery4;

import app.card.ui.PaymentMethodState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ActionLambda implements Function2 {
    public final PaymentMethodState uiState;
    public final Function0 onAction;
    public final l_2 modifier;
    public final int changed;

    public ActionLambda(int changed, PaymentMethodState uiState, Function0 onAction, l_2 modifier) {
        this.uiState = uiState;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        // OptionalSection takes the flags first and the composer between uiState and onAction. A
        // changed value of 2, with bit 0 set, gives 3 before l1_2.a.
        CheckoutScreensKt.OptionalSection(l1_2.a(changed | 1), uiState, composer, onAction, this.modifier);
        return Unit.INSTANCE;
    }
}
