/*
 * Adapts a one-argument callback into a no-argument action that calls it with null. A null action
 * is allowed: invoke then does nothing and still returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NullableActionInvoker implements Function0 {

    public final Function1 action;

    public NullableActionInvoker(Function1 action) {
        this.action = action;
    }

    public final Object invoke() {
        Function1 action = this.action;
        if (action != null) {
            action.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
