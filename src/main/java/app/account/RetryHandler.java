/*
 * Calls a stored no-argument action whenever invoked with one argument; that argument must be a
 * String or null, because the cast throws otherwise.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RetryHandler implements Function1 {
    public final Function0 action;

    public RetryHandler(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
