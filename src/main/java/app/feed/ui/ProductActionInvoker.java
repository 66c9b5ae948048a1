/*
 * Holds the arguments of a FeedSheet call and replays that call each time it is invoked with a
 * composer and an integer.
 */
package app.feed.ui;

import app.deleteaccount.state.PdpViewState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ProductActionInvoker implements Function2 {
    public final PdpViewState state;
    public final Function1 onAction;
    public final Ss.a_2 toolbarActions;
    public final l_2 modifier;
    /**
     * These are caller-supplied bits, and bit 0 is forced on before they are passed along.
     */
    public final int flags;

    public ProductActionInvoker(PdpViewState pdpViewState, Function1 function1, Ss.a_2 toolbarActions, l_2 modifier, int i) {
        this.state = pdpViewState;
        this.onAction = function1;
        this.toolbarActions = toolbarActions;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The stored flags, not the incoming integer, go through l1_2.a with bit 0 set. For
        // example, flags of 6 become 7 and flags of 1 stay 1.
        int changed = l1_2.a(this.flags | 1);
        FeedScreenKt.FeedSheet(this.state, this.onAction, this.toolbarActions, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
