/*
 * Reads holder.deeplink when invoked rather than when constructed, so onResult gets whatever the
 * field holds at that moment, and a null value is passed on as is.
 */
package ui.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the row's deeplink to the result callback.
public final class ResultCallbackLambda implements Function0 {
    public final Function1 onResult;
    public final ButtonRowModel holder;

    public ResultCallbackLambda(Function1 onResult, ButtonRowModel holder) {
        this.onResult = onResult;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        String deeplink = holder.deeplink;
        this.onResult.invoke(deeplink);
        return Unit.INSTANCE;
    }
}
