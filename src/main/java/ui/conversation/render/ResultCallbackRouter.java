/*
 * Sends a result event by subtype to one of three optional callbacks, each called with the event
 * itself: FirstResult to onFirst, SecondResult to onSecond, ThirdResult to onThird. A null
 * callback skips the call, and an Empty event is accepted and ignored. Any other subtype throws
 * NoWhenBranchMatchedException; otherwise Unit is returned.
 */
package ui.conversation.render;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Routes a request result to the matching callback.
public final class ResultCallbackRouter implements Function1 {
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;

    public ResultCallbackRouter(Function1 onFirst, Function1 onSecond, Function1 onThird) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    @Override public final Object invoke(Object event) {
        CreateCartForItemsContinuation.HomeEventNone e = (CreateCartForItemsContinuation.HomeEventNone) event;
        if (e instanceof CreateCartForItemsContinuation.HomeEventNone.FirstResult) {
            Function1 cb = this.onFirst;
            if (cb != null) cb.invoke(e);
        } else if (e instanceof CreateCartForItemsContinuation.HomeEventNone.SecondResult) {
            Function1 cb = this.onSecond;
            if (cb != null) cb.invoke(e);
        } else if (e instanceof CreateCartForItemsContinuation.HomeEventNone.ThirdResult) {
            Function1 cb = this.onThird;
            if (cb != null) cb.invoke(e);
        } else if (!(e instanceof CreateCartForItemsContinuation.HomeEventNone.Empty)) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
