/*
 * Binds one SnackbarState to a one-argument callback so it can be run as a no-argument function.
 */
package app.subscription.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.hilt.SnackbarState;

public final class ItemCallbackAdapter implements Function0 {
    public final Function1 callback;
    public final SnackbarState item;

    public ItemCallbackAdapter(Function1 function1, SnackbarState snackbarState) {
        this.callback = function1;
        this.item = snackbarState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Passes the stored item each time and discards the callback's result, returning Unit.
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
