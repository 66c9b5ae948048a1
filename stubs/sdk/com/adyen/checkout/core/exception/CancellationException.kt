// Stand-in for Adyen Checkout v5's CancellationException (com.adyen.checkout.core.exception.CancellationException;
// Adyen Checkout v5 is not served by any registry): what a component reports when the shopper cancels it.
// No payment is made.
package com.adyen.checkout.core.exception

class CancellationException(message: String) : Exception(message)
