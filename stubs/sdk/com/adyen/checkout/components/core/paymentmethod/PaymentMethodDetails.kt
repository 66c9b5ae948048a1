// Stand-in for Adyen Checkout v5's PaymentMethodDetails (com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails;
// Adyen Checkout v5 is not served by any registry): the method a shopper filled in, by type; a card also names its brand.
// No payment is made.
package com.adyen.checkout.components.core.paymentmethod

class PaymentMethodDetails(
    val type: String?,
    val brand: String?,
)
