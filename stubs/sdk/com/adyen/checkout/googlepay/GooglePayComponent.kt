// Stand-in for Adyen Checkout v5's GooglePayComponent (com.adyen.checkout.googlepay.GooglePayComponent; Adyen Checkout v5 is not
// served by any registry): only the payment-method types the component takes. No payment is made.
package com.adyen.checkout.googlepay

class GooglePayComponent private constructor() {
    companion object {
        val PAYMENT_METHOD_TYPES = listOf("googlepay", "paywithgoogle")
    }
}
