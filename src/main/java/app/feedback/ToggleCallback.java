/*
 * Star-rating callback that turns the selected Integer into a feedback event for onEvent.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function1 {
    public final Function1 $onEvent;
    public final CustomerFeedbackViewState $state;

    public ToggleCallback(CustomerFeedbackViewState customerFeedbackViewState, Function1 function1) {
        this.$state = customerFeedbackViewState;
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int it = (Integer) obj;
        // Before a vote exists, the tap is sent as OnStarClicked. Once hasVoted() is true, the
        // same star value, for example 4, goes out as OnStarUpdateClicked(4).
        if (this.$state.hasVoted()) {
            this.$onEvent.invoke(new FeedbackEvent.OnStarUpdateClicked(it));
        } else {
            this.$onEvent.invoke(new FeedbackEvent.OnStarClicked(it));
        }
        return Unit.INSTANCE;
    }
}
