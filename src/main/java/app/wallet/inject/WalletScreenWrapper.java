/*
 * Content lambda that renders WalletComposables.WalletScreen for the stored view model; the flags
 * argument is unboxed and dropped, l1_2.a(1) is passed as the changed value, and the constructor's
 * kind argument is not kept.
 */
package app.wallet.inject;

import com.melvotec.consumer.feature.wallet.WalletComposables;
import com.melvotec.consumer.feature.wallet.WalletViewModel;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletScreenWrapper implements Function2 {

    public final WalletViewModel viewModel;

    public WalletScreenWrapper(WalletViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        final q_2 composer0 = (q_2) composer;
        ((java.lang.Integer) flags).intValue();
        final int changed = l1_2.a(1);
        WalletComposables.WalletScreen(this.viewModel, composer0, changed);
        return Unit.INSTANCE;
    }
}
