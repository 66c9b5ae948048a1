/*
 * A two-argument function that calls AddressCardKt.AddressCard with the captured state and
 * modifier, the q_2 passed as the first argument, and flags built from the captured changed value.
 */
package address.card;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class StateUpdateLambda implements Function2 {
    public final AddressCardState state;
    public final l_2 modifier;
    public final int changed;

    public StateUpdateLambda(AddressCardState addressCardState, l_2 modifier, int i) {
        this.state = addressCardState;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 startRestartGroup = (q_2) obj;
        ((Integer) obj2).intValue();
        // OR-ing with 1 sets the lowest bit of changed before it reaches l1_2.a: a changed value
        // of 4 becomes 5, and 5 stays 5.
        int flags = l1_2.a(this.changed | 1);
        AddressCardKt.AddressCard(this.state, this.modifier, startRestartGroup, flags);
        return Unit.INSTANCE;
    }
}
