// Stand-in for Adyen Checkout v5's RedirectAction (com.adyen.checkout.components.core.action.RedirectAction; Adyen
// Checkout v5 is not served by any registry): the step that sends the shopper to the payment method's page, as
// Action.SERIALIZER reads it from an action of type "redirect". No payment is made.
package com.adyen.checkout.components.core.action

import org.json.JSONObject

class RedirectAction internal constructor(json: JSONObject) : Action(json) {
    companion object {
        const val ACTION_TYPE = "redirect"
    }
}
