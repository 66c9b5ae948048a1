/*
 * Holds the arguments of a FeedContent call and replays that call each time it is invoked with a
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

public final class ProductContentInvoker implements Function2 {
    public final PdpViewState state;
    public final Function1 onAction;
    public final Ss.a_2 toolbarActions;
    public final l_2 modifier;
    /**
     * These are caller-supplied bits, and bit 0 is set on every use.
     */
    public final int flags;

    public ProductContentInvoker(PdpViewState pdpViewState, Function1 function1, Ss.a_2 toolbarActions, l_2 modifier, int i) {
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
        // The stored flags with bit 0 set, for example 4 becoming 5, go through l1_2.a. The
        // incoming integer is only unboxed.
        int changed = l1_2.a(this.flags | 1);
        FeedScreenKt.FeedContent(this.state, this.onAction, this.toolbarActions, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
