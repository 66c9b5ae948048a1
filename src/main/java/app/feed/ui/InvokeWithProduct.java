/*
 * A Function0 that sends the retry event to the stored callback when called and returns Unit.
 */
package app.feed.ui;

import app.deleteaccount.state.OnRetry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithProduct implements Function0 {
    public final Function1 callback;

    public InvokeWithProduct(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // The callback's return value is discarded, and an exception from it reaches the caller.
        this.callback.invoke(OnRetry.instance);
        return Unit.INSTANCE;
    }
}
