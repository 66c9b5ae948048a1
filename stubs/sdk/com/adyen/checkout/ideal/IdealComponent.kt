// Stand-in for Adyen Checkout v5's IdealComponent (com.adyen.checkout.ideal.IdealComponent; Adyen Checkout v5 is not served by
// any registry): only the payment-method types the component takes. No payment is made.
package com.adyen.checkout.ideal

class IdealComponent private constructor() {
    companion object {
        val PAYMENT_METHOD_TYPES = listOf("ideal")
    }
}
