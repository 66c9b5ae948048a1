/*
 * Turns a Function1 and a DeliveryOptionsState.Ready into a no-argument callback that forwards the
 * Ready state's tertiaryItem.source.
 */
package app.delivery4;

import app.checkout.delivery.DeliveryOptionsState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TertiaryDetailForwarder implements Function0 {
    public final Function1 this$0;
    public final DeliveryOptionsState.Ready this$1;

    public TertiaryDetailForwarder(Function1 function1, DeliveryOptionsState.Ready ready) {
        this.this$0 = function1;
        this.this$1 = ready;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // tertiaryItem is read only when the callback fires, and if it is null this line throws
        // NullPointerException.
        this.this$0.invoke(this.this$1.tertiaryItem.source);
        return Unit.INSTANCE;
    }
}
