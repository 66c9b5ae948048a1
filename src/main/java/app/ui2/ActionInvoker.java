/*
 * Adapts a one-argument callback into a no-argument action: each invoke wraps the two stored
 * values in a SecondaryButtonClick event, hands that event to block and returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {

    public final Object first;
    public final Object second;
    public final Function1 block;

    public ActionInvoker(Function1 block, Object first, Object second) {
        this.block  = block;
        this.first  = first;
        this.second = second;
    }

    public final Object invoke() {
        ButtonClickEvent.SecondaryButtonClick safeClickEvent = new ButtonClickEvent.SecondaryButtonClick(this.first, this.second);
        this.block.invoke(safeClickEvent);
        return Unit.INSTANCE;
    }
}
