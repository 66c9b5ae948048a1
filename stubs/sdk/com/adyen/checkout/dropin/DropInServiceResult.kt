// Stand-in for Adyen Checkout v5's DropInServiceResult (com.adyen.checkout.dropin.DropInServiceResult; Adyen Checkout
// v5 is not served by any registry): what a DropInService answers the drop-in with: the payment is finished (with a
// result text), a further action is needed, or it failed (with a reason).
package com.adyen.checkout.dropin

sealed class DropInServiceResult {

    data class Finished(val result: String) : DropInServiceResult()

    data class Action(val action: com.adyen.checkout.components.core.action.Action) : DropInServiceResult()

    data class Error(val reason: String?) : DropInServiceResult()
}
