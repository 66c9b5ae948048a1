/*
 * Lets a Unit-returning callback be used as a plain Function0. invoke calls perform, which runs
 * onClose once, then returns Unit.INSTANCE.
 */
package app.subscription.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final Function0<Unit> onClose;

    public InvokeAction(Function0<Unit> function0) {
        this.onClose = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        this.onClose.invoke();
    }
}
