/*
 * Function0 for a delete action: each invocation hands the OnDeleteClicked singleton to the stored
 * intent callback.
 */
package app.address7;

import app.address6.AddressIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Sends the OnDeleteClicked intent to the callback.
public final class InAppDismissAction implements Function0 {
    public final Function1 callback;

    public InAppDismissAction(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // The same singleton is sent on every call, so the callback receives no per-click data.
        this.callback.invoke(AddressIntent.OnDeleteClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
