/*
 * Factory callback that chooses its work by kind. Kind 0 returns a new dialog fragment, while
 * other kinds post an event and return Unit.
 */
package app.inject;

import com.melvotec.consumer.feature.productlist.ProductListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.checkout.missingaddress.DeliveryAddressStatus;
import app.checkout.missingaddress.MissingAddressDialogFragment;
import app.analytics.Screen;
import app.fee.OrderDetailsEvent;
import app.fee.OrderDetailsViewModel;

public final class PresenterFactoryThunk implements Function0 {
    public final int kind;
    public final Object target;

    public PresenterFactoryThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ProductListFragment fragment = (ProductListFragment) target;
                // The dialog reports NotInDeliveryArea for the Deals screen, and its
                // ProductListEventLambda sends SelectAddressClicked to the fragment's view model.
                return new MissingAddressDialogFragment(
                        DeliveryAddressStatus.NotInDeliveryArea.INSTANCE,
                        Screen.Deals.INSTANCE,
                        new ProductListEventLambda(fragment));
            // Any other kind needs target to be an OrderDetailsViewModel and sends it
            // OnRetryClicked.
            default:
                ((OrderDetailsViewModel) target).onEvent(
                        OrderDetailsEvent.OnRetryClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
