/*
 * Compose lambda for ZenteRioV2Fragment. When composer.q allows, it draws ZenteRioScreen with the
 * fragment's ZenteRioViewModel and a value built from AppColors.background; otherwise it calls
 * composer.F().
 */
package app.ui.hilt;

import C0.Q0_2;

import E.Z1_2;

import app.agecheck.AppColors;

import app.subscription.screen.SubscriptionComposablesKt;

import com.melvotec.consumer.feature.zenterio.v2.ZenteRioV2Fragment;
import com.melvotec.consumer.feature.zenterio.v2.ZenteRioViewModel;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;
import y.n_2;

/**
 * Composable content of the fragment. Captures the fragment to read the ViewModel.
 */
public final class ZenteRioContent2 implements Function2 {

    /**
     * viewModelLazy is read only inside invoke(), so building this lambda does not resolve the
     * ViewModel.
     */
    public final ZenteRioV2Fragment fragment;
    public ZenteRioContent2(ZenteRioV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        q_2 composer = (q_2) o;
        int j = (Integer) o2;

        // Trace: j = 2 passes q the values 0 and false; j = 3 passes 1 and true.
        if (composer.q(j & 1, (j & 3) != 2)) {
            // The cast below throws unless viewModelLazy yields a ZenteRioViewModel.
            Object value = fragment.viewModelLazy.getValue();
            l_2 collect = Z1_2.d(l_2.a_2.a);
            long j2 = AppColors.background;
            SubscriptionComposablesKt.ZenteRioScreen((ZenteRioViewModel) value, n_2.b(collect, j2, Q0_2.a), composer, 0);
        } else {
            composer.F();
        }

        return Unit.INSTANCE;
    }
}
