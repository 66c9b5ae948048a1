package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetHandler implements Function1 {
    public final Function0 action;

    public ResetHandler(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only a String or null gets past the cast. Which string it is never changes what runs.
        String str = (String) obj;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
