/*
 * No-argument callback that, on each invoke, sends the ProductReviewNavigateToPastOrder event to
 * the wrapped action handler and returns Unit.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.support.events.ProductReviewEvent;

public final class DismissCallback implements Function0 {
    /**
     * Receives the event; its return value is discarded by invoke.
     */
    public final Function1 onAction;

    public DismissCallback(Function1 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        this.onAction.invoke(ProductReviewEvent.ProductReviewNavigateToPastOrder.INSTANCE);
        return Unit.INSTANCE;
    }
}
