/*
 * Turns each checkout state change into a PaymentFinishedEvent and hands it to the subscription
 * plans view model. A payment state becomes a Success carrying its result, and a failure becomes
 * an ErrorMessage with the failure's message. An idle state is reported as a cancellation, and any
 * other state falls back to a generic error.
 */
package app.subscription.tracking;

import actioncomponent.PaymentResult;

import checkout.CheckoutState;
import checkout.CheckoutStateListener;

import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent;
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansActivity;

public final class PaymentResultHandler implements CheckoutStateListener {
    public final SubscriptionPlansActivity activity;

    public PaymentResultHandler(SubscriptionPlansActivity subscriptionPlansActivity) {
        this.activity = subscriptionPlansActivity;
    }

    @Override
    public final void onStateChanged(CheckoutState checkoutState) {
        PaymentEvent.PaymentFinishedEvent paymentFinishedEvent;
        if (checkoutState instanceof CheckoutState.CheckoutStatePayment) {
            paymentFinishedEvent = new PaymentEvent.PaymentFinishedEvent((PaymentResult) new PaymentResult.Success(((CheckoutState.CheckoutStatePayment) checkoutState).result));
        } else if (checkoutState instanceof CheckoutState.CheckoutStateFailure) {
            CheckoutState.CheckoutStateFailure checkoutStateFailure = (CheckoutState.CheckoutStateFailure) checkoutState;
            String str = checkoutStateFailure.message;
            // A null failure message becomes "Unknown error". For example, a failure with message
            // "declined" yields ErrorMessage("declined").
            paymentFinishedEvent = new PaymentEvent.PaymentFinishedEvent((PaymentResult) new PaymentResult.ErrorMessage(str != null ? str : "Unknown error"));
        } else if (checkoutState instanceof CheckoutState.CheckoutStateIdle) {
            paymentFinishedEvent = new PaymentEvent.PaymentFinishedEvent(new PaymentResult.ErrorMessage("Payment cancelled"));
        } else {
            paymentFinishedEvent = new PaymentEvent.PaymentFinishedEvent(new PaymentResult.ErrorMessage("Unknown error"));
        }
        // The view model is fetched from the activity on every callback rather than being cached.
        this.activity.getViewModel().onEvent(paymentFinishedEvent);
    }
}
