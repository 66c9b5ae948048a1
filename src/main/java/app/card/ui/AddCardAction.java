/*
 * Adapts a no-argument callback into a Function0 whose invoke runs the callback and then returns
 * Unit.INSTANCE.
 */
package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddCardAction implements Function0 {
    public final Function0 onClick;

    public AddCardAction(Function0 function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
