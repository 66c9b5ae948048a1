/*
 * Kind 0 passes arg as a j9_2 to ag_2.c; any other kind treats arg as a ProductDetailFragment and
 * builds a missing-address dialog for it.
 */
package app.deferred;

import app.analytics.Screen;
import app.checkout.missingaddress.DeliveryAddressStatus;
import app.checkout.missingaddress.MissingAddressDialogFragment;

import app.core.ag_2;
import app.core.j9_2;

import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment;

import kotlin.jvm.functions.Function0;

public final class ProductDetailBuilder implements Function0<Object> {
    public final int kind;
    public final Object arg;

    public ProductDetailBuilder(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ag_2.c((j9_2) arg);
            default:
                ProductDetailFragment productDetailFragment = (ProductDetailFragment) arg;
                // Each invoke makes a new dialog marked not-in-delivery-area for the product
                // detail screen, with a FragmentCallbackSupplier of kind 1 wrapping the same
                // fragment.
                return new MissingAddressDialogFragment(DeliveryAddressStatus.NotInDeliveryArea.INSTANCE, Screen.ProductDetail.instance, new FragmentCallbackSupplier(productDetailFragment, 1));
        }
    }
}
