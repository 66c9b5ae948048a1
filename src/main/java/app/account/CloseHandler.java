package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CloseHandler implements Function1 {
    public final Function0 action;

    public CloseHandler(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException. The string's value never changes what
        // runs.
        String str = (String) obj;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
