/*
 * Adapts a Function0 so that its invoke runs the wrapped action, drops that result and returns
 * Unit.
 */
package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final Function0 $action;

    public DelegatingAction(Function0 action) {
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
