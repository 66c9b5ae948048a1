/*
 * Zero-argument callback that forwards WalletEvent.BackAction.INSTANCE to the stored onEvent
 * handler on each invoke and returns Unit, for use where a Function0 is expected.
 */
package app.wallet.inject;

import com.melvotec.consumer.feature.wallet.WalletEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmitWalletEventAction implements Function0 {

    public final Function1 onEvent;

    public EmitWalletEventAction(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        this.onEvent.invoke(WalletEvent.BackAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
