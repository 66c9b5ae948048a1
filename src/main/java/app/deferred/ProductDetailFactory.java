/*
 * Runs one of three deferred product detail steps keyed by kind: forward a j9_2 to ag_2.b, build a
 * no-address dialog for a ProductDetailFragment, or run a PendingAction.
 */
package app.deferred;

import app.action.PendingAction;
import app.analytics.Screen;
import app.checkout.missingaddress.DeliveryAddressStatus;
import app.checkout.missingaddress.MissingAddressDialogFragment;
import app.feed.ui.ProductFragmentAction;

import app.core.ag_2;
import app.core.j9_2;

import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Holder; [kind] picks the captured receiver / payload. */
public final class ProductDetailFactory implements Function0<Object> {
    public final int kind;
    public final Object arg;

    public ProductDetailFactory(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ag_2.b((j9_2) arg);
            }
            case 1: {
                ProductDetailFragment productDetailFragment = (ProductDetailFragment) arg;
                // Makes a new dialog on each call, tagged NoAddress and the product detail screen,
                // with a ProductFragmentAction of kind 0 over the same fragment.
                return new MissingAddressDialogFragment(DeliveryAddressStatus.NoAddress.INSTANCE, Screen.ProductDetail.instance, new ProductFragmentAction(productDetailFragment, 0));
            }
            // Any kind other than 0 or 1 runs arg as a PendingAction and returns Unit.
            default:
                ((PendingAction) arg).run();
                return Unit.INSTANCE;
        }
    }
}
