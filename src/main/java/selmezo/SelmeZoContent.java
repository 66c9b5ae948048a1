/*
 * Composable body for SelmeZoActivity: depending on composer.q, it either draws SelmeZoScreen with
 * the activity's view model or calls composer.F(), then returns Unit.
 */
package selmezo;

import com.melvotec.consumer.feature.address.confirmation.SelmeZoActivity;

import app.address3.SelmeZoScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelmeZoContent implements Function2 {
    public final SelmeZoActivity activity;

    public SelmeZoContent(SelmeZoActivity selmeZoActivity) {
        this.activity = selmeZoActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h0.q_2 composer = (h0.q_2) composerArg;
        int changed = ((Integer) changedArg).intValue();
        int stable = SelmeZoActivity.stable;
        int flags = 0;
        // The second argument is true unless the low two bits of changed are 2, e.g. changed 2
        // gives false and 3 gives true.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            // The view model comes from the activity's viewModel holder on each run and is passed
            // with null and flags 0.
            SelmeZoScreenKt.SelmeZoScreen((SelmeZoViewModel) this.activity.viewModel.getValue(), null, composer, flags);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
