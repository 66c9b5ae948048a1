// Stand-in for Adyen Checkout v5's Cancelled3DS2Exception (com.adyen.checkout.adyen3ds2.Cancelled3DS2Exception;
// Adyen Checkout v5 is not served by any registry): what the 3D Secure 2 component reports when the shopper
// cancels the challenge. No payment is made.
package com.adyen.checkout.adyen3ds2

class Cancelled3DS2Exception(message: String) : Exception(message)
