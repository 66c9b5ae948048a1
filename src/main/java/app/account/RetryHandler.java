package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RetryHandler implements Function1 {
    public final Function0 action;

    public RetryHandler(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException. null or any string runs action the same
        // way.
        String str = (String) obj;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
