/*
 * No-argument callback that, on each invoke, sends the ProductReviewClearError event to the
 * wrapped action handler and returns Unit.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.support.events.ProductReviewEvent;

public final class AcceptCallback implements Function0 {
    /**
     * Receives the event; invoke ignores whatever it returns.
     */
    public final Function1 onAction;

    public AcceptCallback(Function1 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        this.onAction.invoke(ProductReviewEvent.ProductReviewClearError.INSTANCE);
        return Unit.INSTANCE;
    }
}
