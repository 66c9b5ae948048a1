/*
 * Reports a fee-info click to the event callback, then starts ScreenKt.ResumeBlock on the stored
 * scope with the sheet controller. The event is always dispatched before the coroutine is
 * launched.
 */
package app.fee;

import app.ui.cancellation.CancellationState;

import material.SheetController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import coroutines.CoroutineLauncher;
import coroutines.LaunchScope;

public final class OnRetryAction implements Function0 {
    public final Function1 onEvent;
    public final OrderDetailViewState state;
    public final LaunchScope scope;
    public final SheetController handler;

    public OnRetryAction(LaunchScope coroutineScope, SheetController sheetState, Function1 function1, OrderDetailViewState orderDetailViewState) {
        this.onEvent = function1;
        this.state = orderDetailViewState;
        this.scope = coroutineScope;
        this.handler = sheetState;
    }

    public final Object invoke() {
        // The flag is true only when cancellationState is a CancellationState.Cancelled; a null
        // state or any other state gives false.
        OrderDetailEvent.OnFeeInfoClick event = new OrderDetailEvent.OnFeeInfoClick(this.state.cancellationState instanceof CancellationState.Cancelled);
        this.onEvent.invoke(event);
        ScreenKt.ResumeBlock block = new ScreenKt.ResumeBlock(this.handler, null);
        // Launching returns without waiting, so invoke completes before the resume block runs to
        // its end.
        CoroutineLauncher.launch(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
