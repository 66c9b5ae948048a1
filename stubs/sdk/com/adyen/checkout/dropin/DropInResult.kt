// Stand-in for Adyen Checkout v5's DropInResult (com.adyen.checkout.dropin.DropInResult; Adyen Checkout v5 is not served
// by any registry): how the drop-in's payment sheet ended: cancelled by the shopper, failed (with a reason) or finished
// (with the result its service gave).
package com.adyen.checkout.dropin

sealed class DropInResult {
    class CancelledByUser : DropInResult()

    class Error(val reason: String?) : DropInResult()

    class Finished(val result: String) : DropInResult()
}
