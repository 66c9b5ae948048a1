/*
 * A composable body that shows the payment received dialog for a HomeFragment, reading its state
 * from the view model on each pass. Selections come back as strings through a HomeEventHandler of
 * type 0, which forwards them as ActionSelectedIntent. The handler is reused unless composer.A
 * reports the fragment changed or composer.y() returns the empty value.
 */
package app.home;

import com.melvotec.consumer.feature.home.HomeFragment;

import h0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import paymentdialog.PaymentReceivedDialog;
import paymentdialog.PaymentReceivedDialogState;

public final class HomeSheetContent implements Function2 {
    public final HomeFragment homeFragment;

    public HomeSheetContent(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int flags = (Integer) object2;
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            HomeFragment homeFragment = this.homeFragment;
            PaymentReceivedDialogState state = (PaymentReceivedDialogState) homeFragment.getViewModel().paymentReceivedState.getValue();
            boolean changed = composer.A(homeFragment);
            Object y = composer.y();
            if (changed || y == Composer.Companion.a) {
                y = new HomeEventHandler(homeFragment, 0);
                composer.r(y);
            }
            PaymentReceivedDialog.ShowPaymentReceivedDialog(state, null, (Function1) y, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
