/*
 * Captures the full set of state objects for the checkout screen, together with the event callback
 * and the modifier. On invoke it passes them, in constructor order, to
 * CheckoutScreensKt.CheckoutContent along with the composer it receives. Every field is final, so
 * rendering a different state needs a new instance.
 */
package app.delivery4;

import address.card.AddressCardState;

import app.card.ui.PaymentMethodState;

import app.cart.summary.CartSummaryState;

import app.checkout.delivery.DeliveryOptionErrorState;
import app.checkout.delivery.DeliveryOptionsState;

import app.closure.ClosureDialogState;

import app.latenight.NorleNorBannerState;

import app.ui.ridertip.RiderTipsState;

import app.ui2.MdqState;

import app.voucher.ui.VoucherComponentState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import paymentdialog.PaymentReceivedDialogState;

public final class PaymentScreenContent implements Function2 {
    public final ClosureDialogState closureDialogState;
    public final MdqState mdqState;
    public final NorleNorBannerState norleNorBannerState;
    public final ContactDetailsStateWrapper contactDetailsState;
    public final DeliveryOptionsState deliveryOptionsState;
    public final AddressCardState addressCardState;
    /**
     * Plain text passed as the seventh argument of CheckoutContent; nothing here formats or checks
     * it.
     */
    public final String label;
    public final RiderTipsState riderTipsState;
    public final VoucherComponentState voucherState;
    public final PaymentMethodState paymentMethodState;
    public final CartSummaryState cartSummaryState;
    public final ButtonState buttonState;
    /**
     * A flag passed straight through after buttonState; nothing in this class derives or changes
     * it.
     */
    public final boolean enabled;
    public final PaymentReceivedDialogState paymentReceivedDialogState;
    public final DeliveryOptionErrorState deliveryOptionErrorState;
    /**
     * CheckoutContent receives this same instance, so whatever events it emits reach the handler
     * supplied by whoever built this object.
     */
    public final Function1 onEvent;
    public final v0.l_2 modifier;

    public PaymentScreenContent(ClosureDialogState closureDialogState, MdqState mdqState, NorleNorBannerState norleNorBannerState,
            ContactDetailsStateWrapper contactDetailsState, DeliveryOptionsState deliveryOptionsState, AddressCardState addressCardState,
            String label, RiderTipsState riderTipsState, VoucherComponentState voucherState, PaymentMethodState paymentMethodState,
            CartSummaryState cartSummaryState, ButtonState buttonState, boolean enabled, PaymentReceivedDialogState paymentReceivedDialogState,
            DeliveryOptionErrorState deliveryOptionErrorState, Function1 onEvent, v0.l_2 modifier, int changed) {
        this.closureDialogState = closureDialogState;
        this.mdqState = mdqState;
        this.norleNorBannerState = norleNorBannerState;
        this.contactDetailsState = contactDetailsState;
        this.deliveryOptionsState = deliveryOptionsState;
        this.addressCardState = addressCardState;
        this.label = label;
        this.riderTipsState = riderTipsState;
        this.voucherState = voucherState;
        this.paymentMethodState = paymentMethodState;
        this.cartSummaryState = cartSummaryState;
        this.buttonState = buttonState;
        this.enabled = enabled;
        this.paymentReceivedDialogState = paymentReceivedDialogState;
        this.deliveryOptionErrorState = deliveryOptionErrorState;
        this.onEvent = onEvent;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        // The flags come from h0.l1_2.a(1) with a constant argument, so every replay passes the
        // same value no matter how this object was built.
        int changedFlags = h0.l1_2.a(1);
        // The seventeen captured values go first, in the order of CheckoutContent's parameters,
        // and the composer and flags come last.
        CheckoutScreensKt.CheckoutContent(this.closureDialogState, this.mdqState, this.norleNorBannerState, this.contactDetailsState,
                this.deliveryOptionsState, this.addressCardState, this.label, this.riderTipsState, this.voucherState,
                this.paymentMethodState, this.cartSummaryState, this.buttonState, this.enabled, this.paymentReceivedDialogState,
                this.deliveryOptionErrorState, this.onEvent, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
