/*
 * Composable callback that renders the full FeedbackScreen from the captured state and event
 * handler.
 */
package app.feedback;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleStateLambda implements Function2 {
    public final Function1 $onEvent;
    public final CustomerFeedbackViewState $state;

    public ToggleStateLambda(CustomerFeedbackViewState customerFeedbackViewState, Function1 function1, int i) {
        this.$state = customerFeedbackViewState;
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 $composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // Always l1_2.a(1), whatever Integer the caller passes; the composer comes from the first
        // argument.
        int changed = l1_2.a(1);
        FeedbackScreenKt.FeedbackScreen(this.$state, this.$onEvent, $composer, changed);
        return Unit.INSTANCE;
    }
}
