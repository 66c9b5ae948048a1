/*
 * Supplier that builds a MissingAddressDialogFragment for the NoAddress status on the Deals
 * screen. The dialog's action is a DealsActionCallback of kind 0 for the captured fragment.
 */
package app.deals.ui;

import app.analytics.Screen;
import app.checkout.missingaddress.DeliveryAddressStatus;
import app.checkout.missingaddress.MissingAddressDialogFragment;

import com.melvotec.consumer.feature.deals.DealsFragment;

import kotlin.jvm.functions.Function0;

public final class DealsViewModelFactory implements Function0 {
    public final DealsFragment fragment;

    public DealsViewModelFactory(DealsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The kind 0 callback sends the same AddressAlertSelectAddress event as
        // DealsNavigateAction. So this differs from DealsStateFactory only in the address status,
        // and a new dialog is built on every call.
        return new MissingAddressDialogFragment(
                DeliveryAddressStatus.NoAddress.INSTANCE,
                Screen.Deals.INSTANCE,
                new DealsActionCallback(fragment, 0)
        );
    }
}
