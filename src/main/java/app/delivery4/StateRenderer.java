/*
 * Replays ContactDetailsScreens.ContactDetailsScreen for the stored ContactDetailsStateWrapper and
 * callback, using the composer given to invoke and carrying the captured $changed value forward.
 */
package app.delivery4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateRenderer implements Function2 {
    public final ContactDetailsStateWrapper state;
    public final Function1 callback;
    public final int $changed;

    public StateRenderer(ContactDetailsStateWrapper contactDetailsStateWrapper, Function1 function1, int changed) {
        this.state = contactDetailsStateWrapper;
        this.callback = function1;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        // $changed | 1 keeps every captured bit and adds bit 0: 0 becomes 1, and 3 stays 3.
        int changedFlags = h0.l1_2.a(this.$changed | 1);
        ContactDetailsScreens.ContactDetailsScreen(this.state, this.callback, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
