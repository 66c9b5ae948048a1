// Stand-in for Adyen Checkout v5's ComponentError (com.adyen.checkout.components.core.ComponentError;
// Adyen Checkout v5 is not served by any registry): the error a payment component reports, holding its cause.
package com.adyen.checkout.components.core

class ComponentError(val exception: Exception) {
    val errorMessage: String get() = exception.message.orEmpty()
}
