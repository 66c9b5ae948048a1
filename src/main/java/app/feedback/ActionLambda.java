/*
 * Two-argument composable callback that renders FeedbackContent with the state, event handler and
 * modifier captured at construction.
 */
package app.feedback;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final Function1 $onEvent;
    public final CustomerFeedbackViewState $state;
    public final v0.l_2 $modifier;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to h0.q_2 and handed on. The second must be an Integer, since
        // unboxing throws otherwise, and FeedbackContent receives l1_2.a(1) rather than that
        // value.
        h0.q_2 $composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        FeedbackScreenKt.FeedbackContent(l1_2.a(1), this.$state, $composer, this.$onEvent, this.$modifier);
        return Unit.INSTANCE;
    }

    public ActionLambda(int i, CustomerFeedbackViewState customerFeedbackViewState, Function1 function1, v0.l_2 modifier) {
        this.$state = customerFeedbackViewState;
        this.$onEvent = function1;
        this.$modifier = modifier;
    }
}
