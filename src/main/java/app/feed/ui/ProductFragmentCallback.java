/*
 * A Function0 whose constructor kind decides both the action and the runtime type the captured
 * object must have. A mismatched pair fails with ClassCastException when invoked.
 */
package app.feed.ui;

import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment;

import app.checkout.delivery.CheckoutEvent;
import app.deleteaccount.state.OnFavoriteConfirmationMessageActionClicked;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductFragmentCallback implements Function0 {
    public final int kind;
    public final Object captured;

    public ProductFragmentCallback(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 dispatches the favorite-confirmation action event through the fragment's view
        // model. Kind 1 sets the captured D0_2 to true. Any other kind sends the subscription-card
        // click to a Function1. Every branch returns Unit.
        switch (this.kind) {
            case 0: {
                ((ProductDetailFragment)this.captured).getViewModel().dispatchEvent(OnFavoriteConfirmationMessageActionClicked.instance);
                return Unit.INSTANCE;
            }
            case 1: {
                ((D0_2)this.captured).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                ((Function1)this.captured).invoke(CheckoutEvent.SubscriptionCardClicked.instance);
                return Unit.INSTANCE;
            }
        }
    }
}
