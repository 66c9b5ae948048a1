/*
 * Binds a one-argument callback to a fixed Topic so it can run as a no-argument action; each
 * invoke passes the same Topic to the callback and returns Unit.
 */
package app.help.ui;

import app.order.Topic;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatchAction implements Function0 {
    public final Function1 action;
    public final Topic event;

    public EventDispatchAction(Function1 function1, Topic event) {
        this.action = function1;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.event);
        return Unit.INSTANCE;
    }
}
