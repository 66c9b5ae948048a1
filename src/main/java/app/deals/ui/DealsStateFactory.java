/*
 * Supplier that builds a MissingAddressDialogFragment for the NotInDeliveryArea status on the
 * Deals screen. The dialog's action is a DealsNavigateAction for the captured fragment.
 */
package app.deals.ui;

import app.analytics.Screen;
import app.checkout.missingaddress.DeliveryAddressStatus;
import app.checkout.missingaddress.MissingAddressDialogFragment;

import com.melvotec.consumer.feature.deals.DealsFragment;

import kotlin.jvm.functions.Function0;

public final class DealsStateFactory implements Function0 {
    public final DealsFragment fragment;

    public DealsStateFactory(DealsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Each invoke creates a fresh dialog and a fresh action; nothing is cached between calls.
        return new MissingAddressDialogFragment(
                DeliveryAddressStatus.NotInDeliveryArea.INSTANCE,
                Screen.Deals.INSTANCE,
                new DealsNavigateAction(fragment)
        );
    }
}
