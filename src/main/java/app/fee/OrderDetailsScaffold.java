/*
 * Renders the cart summary from the view state and attaches an OnRetryAction as its click
 * callback. The action captures onEvent, the state, the coroutine scope and the sheet controller.
 * It is cached in the composer, so the same instance is passed until any of those four values
 * changes.
 */
package app.fee;

import app.cart.summary.CartSummaryKt;
import app.cart.summary.CartSummaryState;

import material.SheetController;

import runtime.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.LaunchScope;

public final class OrderDetailsScaffold implements Function2 {
    public final OrderDetailViewState state;
    public final Function1 onEvent;
    public final LaunchScope scope;
    public final SheetController handler;

    public OrderDetailsScaffold(LaunchScope coroutineScope, SheetController sheetState, Function1 function1, OrderDetailViewState orderDetailViewState) {
        this.state = orderDetailViewState;
        this.onEvent = function1;
        this.scope = coroutineScope;
        this.handler = sheetState;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            CartSummaryState cartSummaryState = this.state.cartSummaryState;
            // The four checks are combined with |, so each changed call runs every time, and a
            // change in any one of them forces a new action.
            boolean z = composer.changed(this.onEvent) | composer.changedInstance(this.state);
            LaunchScope coroutineScope = this.scope;
            boolean z2 = z | composer.changedInstance(coroutineScope);
            SheetController sheetState = this.handler;
            boolean z3 = z2 | composer.changedInstance(sheetState);
            Object o = composer.rememberedValue();
            if (z3 || o == UiComposer.Defaults.empty) {
                o = new OnRetryAction(coroutineScope, sheetState, this.onEvent, this.state);
                composer.updateRememberedValue(o);
            }
            // Only the summary state and the callback are supplied here; the two nulls and the
            // trailing flags are passed as given.
            CartSummaryKt.CartSummary(cartSummaryState, (Function0) o, null, null, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
