/*
 * Function0 that sends AddressAlertSelectAddress to the fragment's view model. DealsStateFactory
 * gives it to the not-in-delivery-area dialog as that dialog's action.
 */
package app.deals.ui;

import com.melvotec.consumer.feature.deals.DealsFragment;
import com.melvotec.consumer.feature.deals.DealsViewEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DealsNavigateAction implements Function0 {
    public final DealsFragment fragment;

    public DealsNavigateAction(DealsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DealsFragment param = this.fragment;
        param.getViewModel().onEvent(DealsViewEvent.AddressAlertSelectAddress.INSTANCE);
        return Unit.INSTANCE;
    }
}
