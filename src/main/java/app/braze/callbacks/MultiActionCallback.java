/*
 * Function0 with four kind-selected branches, each expecting a different target type: kind 0
 * returns d_2.a of a String, kind 1 launches a tracking coroutine for a ProductDetailTracking,
 * kind 2 sends DeliveryFeeInfoClicked to a Function1, and any other kind sends
 * DismissOOSFlowDialog to a CartViewModel.
 */
package app.braze.callbacks;

import app.ui.content.ProductDetailTracking;

import com.braze.support.d_2;

import com.melvotec.consumer.feature.cart.CartEvent;
import com.melvotec.consumer.feature.cart.CartViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.basket.ui.PrimeBannerEvent;

import async.CoroutineLauncher;

public final class MultiActionCallback implements Function0 {
    public final int kind;
    public final Object target;

    public MultiActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return d_2.a((String) this.target);
            case 1:
                ProductDetailTracking productDetailTracking = (ProductDetailTracking) this.target;
                // The same tracker instance supplies the scope and is handed to the coroutine, so
                // the launched work is tied to it.
                CoroutineLauncher.launch(productDetailTracking.getScope(), null, null, new ProductDetailTracking.TrackingCoroutine(productDetailTracking, null), 3);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.target).invoke(PrimeBannerEvent.DeliveryFeeInfoClicked.INSTANCE);
                return Unit.INSTANCE;
            // Kind 3 and any other value outside 0 to 2 end here.
            default:
                ((CartViewModel) this.target).onEvent(CartEvent.DismissOOSFlowDialog.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
