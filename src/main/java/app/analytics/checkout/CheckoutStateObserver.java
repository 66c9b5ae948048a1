/*
 * Converts each Adyen DropInResult into a CheckoutResult.FinishedResult, wraps it in
 * CheckoutEvent.DropInResult and sends it to the activity's view model. Finished keeps its result,
 * CancelledByUser becomes Cancelled, and Error keeps its reason.
 */
package app.analytics.checkout;

import app.checkout.delivery.CheckoutEvent;

import com.melvotec.consumer.checkout.CheckoutActivity;
import com.melvotec.consumer.checkout.adyen.CheckoutResult;

import com.adyen.checkout.dropin.DropInResult;

import kotlin.NoWhenBranchMatchedException;

public final class CheckoutStateObserver {
    public CheckoutStateObserver(CheckoutActivity activity) {
        this.activity = activity;
    }
    public final void onDropInResult(final DropInResult checkoutState) {
        CheckoutEvent.DropInResult event;
        CheckoutActivity activity = this.activity;
        if (checkoutState instanceof DropInResult.Finished) {
            event = new CheckoutEvent.DropInResult(new CheckoutResult.FinishedResult.Finished(((DropInResult.Finished)checkoutState).getResult()));
        } else if (checkoutState instanceof DropInResult.CancelledByUser) {
            event = new CheckoutEvent.DropInResult(CheckoutResult.FinishedResult.Cancelled.INSTANCE);
        } else if (checkoutState instanceof DropInResult.Error) {
            event = new CheckoutEvent.DropInResult(new CheckoutResult.FinishedResult.Error(((DropInResult.Error)checkoutState).getReason()));
        } else {
            // A null result is reported as an Error with a null reason, while an unmatched
            // non-null subtype throws NoWhenBranchMatchedException and sends no event.
            if (checkoutState != null) {
                throw new NoWhenBranchMatchedException();
            }
            event = new CheckoutEvent.DropInResult(new CheckoutResult.FinishedResult.Error(null));
        }
        activity.getViewModel().onEvent(event);
    }
    /**
     * Set once in the constructor; its view model receives each mapped event.
     */
    public final CheckoutActivity activity;
}
