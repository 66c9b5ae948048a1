// Stand-in for Adyen Checkout v5's Action (com.adyen.checkout.components.core.action.Action; Adyen Checkout v5 is
// not served by any registry): a further step the Checkout API asks for after a payment (redirect, 3D Secure ...),
// read from the API's "action" JSON by SERIALIZER (a redirect as RedirectAction, a 3D Secure 2 step as Threeds2Action)
// and kept as that JSON. No payment is made.
package com.adyen.checkout.components.core.action

import android.os.Parcel
import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

open class Action internal constructor(private val json: JSONObject) : ModelObject() {

    val type: String? get() = json.optString("type").takeIf { it.isNotEmpty() }

    val paymentData: String? get() = json.optString("paymentData").takeIf { it.isNotEmpty() }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json.toString())
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer<Action> = object : Serializer<Action> {
            override fun serialize(modelObject: Action): JSONObject = JSONObject(modelObject.json.toString())

            override fun deserialize(jsonObject: JSONObject): Action {
                val json = JSONObject(jsonObject.toString())
                return when (json.optString("type")) {
                    RedirectAction.ACTION_TYPE -> RedirectAction(json)
                    Threeds2Action.ACTION_TYPE -> Threeds2Action(json)
                    else -> Action(json)
                }
            }
        }
    }
}
