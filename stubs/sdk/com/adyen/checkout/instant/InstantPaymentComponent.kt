// Stand-in for Adyen Checkout v5's InstantPaymentComponent (com.adyen.checkout.instant.InstantPaymentComponent; Adyen Checkout v5
// is not served by any registry): only the payment-method types the component takes (methods paid by a redirect, with no
// form). No payment is made.
package com.adyen.checkout.instant

class InstantPaymentComponent private constructor() {
    companion object {
        val PAYMENT_METHOD_TYPES = listOf("paypal", "klarna", "klarna_paynow", "klarna_account", "twint", "mobilepay")
    }
}
