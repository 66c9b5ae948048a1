package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CancelHandler implements Function1 {
    public final Function0 action;

    public CancelHandler(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast accepts a String or null. Any string triggers the same action.
        String str = (String) obj;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
