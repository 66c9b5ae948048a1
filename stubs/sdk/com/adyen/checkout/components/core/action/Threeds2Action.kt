// Stand-in for Adyen Checkout v5's Threeds2Action (com.adyen.checkout.components.core.action.Threeds2Action; Adyen
// Checkout v5 is not served by any registry): the 3D Secure 2 step of a card payment, as Action.SERIALIZER reads it
// from an action of type "threeDS2". No payment is made.
package com.adyen.checkout.components.core.action

import org.json.JSONObject

class Threeds2Action internal constructor(json: JSONObject) : Action(json) {
    companion object {
        const val ACTION_TYPE = "threeDS2"
    }
}
