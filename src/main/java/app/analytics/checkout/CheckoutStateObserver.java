package app.analytics.checkout;

import app.checkout.delivery.CheckoutEvent;

import com.melvotec.consumer.checkout.CheckoutActivity;
import com.melvotec.consumer.checkout.adyen.CheckoutResult;

import kotlin.NoWhenBranchMatchedException;

import n8.f_2;
import n8.i_2;

public final class CheckoutStateObserver implements f_2 {
    public CheckoutStateObserver(CheckoutActivity activity) {
        this.activity = activity;
    }
    /**
     * Each state is mapped to a DropInResult and forwarded. A null state is reported as an Error
     * with null detail.
     */
    public final void a(final i_2 checkoutState) {
        final int result = CheckoutActivity.INITIAL_STATE;
        CheckoutEvent.DropInResult event;
        CheckoutActivity activity = this.activity;
        if (checkoutState instanceof i_2.c_2) {
            event = new CheckoutEvent.DropInResult(new CheckoutResult.FinishedResult.Finished(((i_2.c_2)checkoutState).a));
        } else if (checkoutState instanceof i_2.a_2) {
            event = new CheckoutEvent.DropInResult(CheckoutResult.FinishedResult.Cancelled.INSTANCE);
        } else if (checkoutState instanceof i_2.b_2) {
            event = new CheckoutEvent.DropInResult(new CheckoutResult.FinishedResult.Error(((i_2.b_2)checkoutState).a));
        } else {
            // Any other non-null subtype is unexpected and throws, just as an exhaustive when
            // would.
            if (checkoutState != null) {
                throw new NoWhenBranchMatchedException();
            }
            event = new CheckoutEvent.DropInResult(new CheckoutResult.FinishedResult.Error(null));
        }
        activity.getViewModel().onEvent(event);
    }
    public final CheckoutActivity activity;
}
