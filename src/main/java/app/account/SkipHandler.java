/*
 * Wraps a no-argument action for use as a one-argument callback; invoke casts its argument to
 * String before running the action and returning Unit.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SkipHandler implements Function1 {
    public final Function0 action;

    public SkipHandler(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
