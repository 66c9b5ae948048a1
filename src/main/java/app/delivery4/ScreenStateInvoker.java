/*
 * Captures every input of the checkout content at once: the delivery, address, rider tip, voucher,
 * payment and cart states, the button and error states, an event Function1 and an l_2. On each
 * invoke it hands all of them, together with the q_2 and fixed flags, to
 * CheckoutKt.CheckoutContent. None of the fields change after construction.
 */
package app.delivery4;

import address.card.AddressCardState;
import app.cart.summary.CartSummaryState;
import app.checkout.delivery.DeliveryOptionErrorState;
import app.checkout.delivery.DeliveryOptionsState;
import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.ridertip.RiderTipsState;
import app.ui2.AddressDetailsState;
import app.ui2.PaymentMethodState;
import v0.l_2;

public final class ScreenStateInvoker implements Function2 {
    public final ButtonState this$1;
    public final l_2 this$10;
    public final AddressDetailsState this$11;
    public final DeliveryOptionErrorState this$2;
    public final Function1 this$3;
    public final PaymentMethodState this$4;
    public final DeliveryOptionsState this$5;
    public final CartSummaryState this$6;
    public final VoucherState this$7;
    public final AddressCardState this$8;
    public final RiderTipsState this$9;

    /**
     * The field suffixes do not follow argument position: the DeliveryOptionsState lands in this$5
     * and the AddressCardState in this$8. invoke reads them back in the constructor's order, so
     * any reordering must keep each argument paired with its field.
     */
    public ScreenStateInvoker(DeliveryOptionsState deliveryOptionsState, AddressCardState addressCardState, AddressDetailsState addressDetailsState, RiderTipsState riderTipsState, VoucherState voucherState, PaymentMethodState paymentMethodState, CartSummaryState cartSummaryState, ButtonState buttonState, DeliveryOptionErrorState deliveryOptionErrorState, Function1 function1, l_2 modifier, int i) {
        this.this$5 = deliveryOptionsState;
        this.this$8 = addressCardState;
        this.this$11 = addressDetailsState;
        this.this$9 = riderTipsState;
        this.this$7 = voucherState;
        this.this$4 = paymentMethodState;
        this.this$6 = cartSummaryState;
        this.this$1 = buttonState;
        this.this$2 = deliveryOptionErrorState;
        this.this$3 = function1;
        this.this$10 = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // The flags come from the constant 1 on every call.
        int updateChangedFlags = l1_2.a(1);
        // CheckoutContent receives nine states, then the Function1 and the l_2, with the q_2 and
        // the flags last.
        CheckoutKt.CheckoutContent(this.this$5, this.this$8, this.this$11, this.this$9, this.this$7, this.this$4, this.this$6, this.this$1, this.this$2, this.this$3, this.this$10, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
