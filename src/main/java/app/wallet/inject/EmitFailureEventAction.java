/*
 * Zero-argument callback that forwards WalletEvent.LoadAction.INSTANCE to the onEvent handler it
 * was built with, so the same shared event object is sent on every call.
 */
package app.wallet.inject;

import com.melvotec.consumer.feature.wallet.WalletEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmitFailureEventAction implements Function0 {

    public final Function1 onEvent;

    public EmitFailureEventAction(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        this.onEvent.invoke(WalletEvent.LoadAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
