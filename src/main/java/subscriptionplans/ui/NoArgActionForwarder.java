/*
 * Zero-argument callback that runs the wrapped action and returns Unit, discarding whatever the
 * action itself returned.
 */
package subscriptionplans.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoArgActionForwarder implements Function0 {
    public final Function0 $action;

    public NoArgActionForwarder(Function0 action) {
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
