package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackHandler implements Function1 {
    public final Function0 action;

    public BackHandler(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only a String or null gets past the cast. action then runs whatever the text is.
        String str = (String) obj;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
