package app.subscription.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Turns a one-argument callback into a call of onAction.
 */
public final class InvokeCallbackAdapter implements Function1 {
    public final Function0 onAction;

    public InvokeCallbackAdapter(Function0 function0) {
        this.onAction = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The string argument is ignored; only its type is checked
        String value = (String) obj;
        // A non-String argument throws ClassCastException before onAction runs. Null passes the
        // cast.
        this.onAction.invoke();
        return Unit.INSTANCE;
    }
}
