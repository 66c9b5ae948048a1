// Stand-in for Adyen Checkout v5's RedirectAction (com.adyen.checkout.components.core.action.RedirectAction; Adyen
// Checkout v5 is not served by any registry): the redirect an action of type "redirect" asks for.
package com.adyen.checkout.components.core.action

import org.json.JSONObject

class RedirectAction internal constructor(json: JSONObject) : Action(json)
