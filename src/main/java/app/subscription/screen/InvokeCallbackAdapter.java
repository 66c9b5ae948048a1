package app.subscription.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Turns a one-argument callback into a call of onAction.
 */
public final class InvokeCallbackAdapter implements Function1 {
    public final Function0 onAction;

    public InvokeCallbackAdapter(Function0 onAction) {
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // The string argument is ignored; only its type is checked
        String value = (String) argument;
        // A non-String argument throws ClassCastException before onAction runs. Null passes the
        // cast.
        this.onAction.invoke();
        return Unit.INSTANCE;
    }
}
