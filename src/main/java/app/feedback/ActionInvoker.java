/*
 * Zero-argument callback that, each time it runs, sends the single SubmitFeedback event to the
 * stored onEvent handler and returns Unit.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final Function1 $onEvent;

    public ActionInvoker(Function1 function1) {
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onEvent.invoke(FeedbackEvent.SubmitFeedback.INSTANCE);
        return Unit.INSTANCE;
    }
}
