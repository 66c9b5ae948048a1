/*
 * Zero-argument action that sends one fixed event to a stored one-argument callback and returns
 * Unit. Kind 0 sends a product-list retry; any other kind sends a right-of-withdrawal click.
 */
package app.productlist;

import com.melvotec.consumer.feature.productlist.ProductListViewEvent;
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0<Unit> {
    public final Function1 callback;
    public final int kind;

    /**
     * The callback is not checked here; a null callback makes invoke() throw NullPointerException.
     */
    public CallbackInvoker(Function1 cb, int i) { this.kind = i; this.callback = cb;  }

    @Override public Unit invoke() {
        switch (this.kind) {
            case 0:
                callback.invoke(ProductListViewEvent.Retry.INSTANCE);
                return Unit.INSTANCE;
            // Every kind except 0, including negative values, lands here.
            default:
                callback.invoke(PaymentEvent.RightOfWithdrawalClickedEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
