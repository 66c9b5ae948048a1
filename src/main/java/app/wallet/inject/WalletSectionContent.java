/*
 * Content lambda that renders WalletComposables.WalletMenu with the stored success state and
 * onEvent handler.
 */
package app.wallet.inject;

import com.melvotec.consumer.feature.wallet.WalletComposables;
import com.melvotec.consumer.feature.wallet.WalletState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WalletSectionContent implements Function2 {

    public final WalletState.SuccessState sectionState;

    public final Function1 onEvent;

    public WalletSectionContent(WalletState.SuccessState sectionState, Function1 onEvent, int kind) {
        this.sectionState = sectionState;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The incoming flags are unboxed but not used, so WalletMenu always receives l1_2.a(1); a
        // flags argument that is not an Integer makes the cast throw, and the kind passed to the
        // constructor is discarded.
        final q_2 composer0 = (q_2) composer;
        ((java.lang.Integer) flags).intValue();
        final int changed = l1_2.a(1);
        WalletComposables.WalletMenu(this.sectionState, this.onEvent, composer0, changed);
        return Unit.INSTANCE;
    }
}
