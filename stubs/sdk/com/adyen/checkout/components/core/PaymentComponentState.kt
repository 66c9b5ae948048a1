// Stand-in for Adyen Checkout v5's PaymentComponentState (com.adyen.checkout.components.core.PaymentComponentState;
// Adyen Checkout v5 is not served by any registry): the state a payment component reports, with its payment data.
// No payment is made.
package com.adyen.checkout.components.core

interface PaymentComponentState {
    val data: PaymentComponentData
}
