/*
 * Composable callback that renders RatingContent with the captured state, event handler and
 * modifier.
 */
package app.feedback;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements Function2 {
    public final v0.l_2 $modifier;
    public final Function1 $onEvent;
    public final CustomerFeedbackViewState $state;
    /**
     * Holds the constructor's int, which is kept and sent again on each invocation.
     */
    public final int $$changed;

    public ContentSlotLambda(int i, CustomerFeedbackViewState customerFeedbackViewState, Function1 function1, v0.l_2 modifier) {
        this.$state = customerFeedbackViewState;
        this.$modifier = modifier;
        this.$onEvent = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 $composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // The stored value is OR-ed with 1 before l1_2.a, so 4 becomes 5 and 1 stays 1. The
        // Integer argument of invoke is only unboxed.
        FeedbackScreenKt.RatingContent(l1_2.a(this.$$changed | 1), this.$state, $composer, this.$onEvent, this.$modifier);
        return Unit.INSTANCE;
    }
}
