/*
 * Zero-argument action that treats its payload according to kind. For kinds 0 and 1 the payload is
 * a one-argument callback given a back or terms-click event, and Unit is returned. For any other
 * kind it is a String passed to BrazeActionParser.a, whose result is returned.
 */
package app.productlist;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.melvotec.consumer.feature.productlist.ProductListViewEvent;
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredActionInvoker implements Function0 {
    public final Object payload;
    public final int kind;

    /**
     * The payload type must match the kind, or invoke() throws ClassCastException.
     */
    public DeferredActionInvoker(Object obj, int i) { this.kind = i; this.payload = obj; }

    @Override public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.payload).invoke(ProductListViewEvent.Back.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.payload).invoke(PaymentEvent.TermsClickedEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                return BrazeActionParser.a((String) this.payload);
        }
    }
}
