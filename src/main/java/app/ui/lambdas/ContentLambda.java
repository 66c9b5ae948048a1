/*
 * Rebuilds a single OrderHistoryContent call from captured values and passes through the composer
 * it receives.
 */
package app.ui.lambdas;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import orderhistory.ui.ViewState;

/**
 * Invokes OrderHistoryContent again with the captured state and handler.
 */
public final class ContentLambda implements Function2 {

    public final ViewState state;
    public final Function1 handler;
    public ContentLambda(ViewState state, Function1 handler, int changed) {
        this.state = state;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // o must be a q_2 and o2 an Integer, or a ClassCastException follows; a null o2 throws
        // NullPointerException.
        q_2 composer = (q_2) o;
        ((Integer) o2).getClass();

        // The flags handed on come from l1_2.a(1), not from o2 or the constructor's changed
        // argument.
        int j = l1_2.a(1);
        OrderHistoryScreensKt.OrderHistoryContent(this.state, this.handler, composer, j);
        return Unit.INSTANCE;
    }
}
