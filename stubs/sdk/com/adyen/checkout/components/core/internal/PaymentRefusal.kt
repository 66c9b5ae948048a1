// Part of the Adyen Checkout v5 stand-ins (Adyen Checkout v5 is not served by any registry): there is no payment
// service here, so each component that would take a payment or run a payment's further step (redirect, 3D Secure,
// Google Pay) reports this error to its callback: the payment is refused and nothing is paid.
package com.adyen.checkout.components.core.internal

import com.adyen.checkout.components.core.ComponentError

object PaymentRefusal {
    fun error(method: String?) = ComponentError(Exception("Payment refused: no payment service for " + (method ?: "this payment")))
}
