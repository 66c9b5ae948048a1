/*
 * Replays a RetryBox call with the stored header, retry callback and modifier each time it is
 * invoked with a composer and an integer.
 */
package app.feed.ui;

import app.ui2.HeaderModel;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ProductLoadInvoker implements Function2 {
    public final HeaderModel header;
    public final Function0 onRetry;
    public final l_2 modifier;

    public ProductLoadInvoker(HeaderModel headerModel, Function0 function0, l_2 modifier, int i) {
        this.header = headerModel;
        this.onRetry = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // l1_2.a always receives the constant 1 rather than a value from the caller, and the
        // incoming integer is only unboxed.
        int changed = l1_2.a(1);
        FeedScreenKt.RetryBox(this.header, this.onRetry, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
