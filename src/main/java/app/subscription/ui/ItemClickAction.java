/*
 * Binds one message-box action to a handler that takes that action, so the pair can be passed
 * wherever a no-argument Function0 is expected; invoke forwards the stored item to onAction and
 * returns Unit.INSTANCE.
 */
package app.subscription.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final Function1 onAction;
    public final MessageBoxState.Action item;

    public ItemClickAction(Function1 function1, MessageBoxState.Action messageBoxAction) {
        this.onAction = function1;
        this.item = messageBoxAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        // Throws NullPointerException here if item is null, before onAction runs.
        this.item.getClass();
        this.onAction.invoke(this.item);
    }
}
