/*
 * Content lambda that renders WalletComposables.WalletBottomSheet with the stored enabled flag,
 * wallet state, onEvent handler and l_2 value, in the same argument order that WalletScreenContent
 * uses.
 */
package app.wallet.inject;

import com.melvotec.consumer.feature.wallet.WalletComposables;
import com.melvotec.consumer.feature.wallet.WalletState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class WalletStateContent implements Function2 {

    public final boolean enabled;

    public final WalletState walletState;

    public final Function1 onEvent;

    public final l_2 walletStateProvider;

    public WalletStateContent(boolean enabled, WalletState walletState,
                               Function1 onEvent, l_2 walletStateProvider, int kind) {
        this.enabled = enabled;
        this.walletState = walletState;
        this.onEvent = onEvent;
        this.walletStateProvider = walletStateProvider;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        final q_2 composer0 = (q_2) composer;
        ((java.lang.Integer) flags).intValue();
        // WalletScreenContent passes 0 as the changed value, while this lambda passes l1_2.a(1)
        // and ignores the incoming flags; the constructor's kind argument is not stored.
        final int changed = l1_2.a(1);
        WalletComposables.WalletBottomSheet(this.enabled, this.walletState, this.onEvent, this.walletStateProvider, composer0, changed);
        return Unit.INSTANCE;
    }
}
