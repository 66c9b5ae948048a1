/*
 * Adapts a one-argument callback into a no-argument action that calls it with null on each invoke
 * and returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NullActionInvoker implements Function0 {

    public final Function1 action;

    public NullActionInvoker(Function1 action) {
        this.action = action;
    }

    public final Object invoke() {
        this.action.invoke(null);
        return Unit.INSTANCE;
    }
}
