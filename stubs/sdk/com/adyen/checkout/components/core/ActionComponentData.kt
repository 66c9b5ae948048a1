// Stand-in for Adyen Checkout v5's ActionComponentData (com.adyen.checkout.components.core.ActionComponentData;
// Adyen Checkout v5 is not served by any registry): what an action component hands back once the shopper has done
// the step (the action's paymentData and the details), turned into the payment-details request's JSON by SERIALIZER.
package com.adyen.checkout.components.core

import android.os.Parcel
import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

class ActionComponentData(
    val paymentData: String?,
    val details: JSONObject?,
) : ModelObject() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(SERIALIZER.serialize(this).toString())
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer<ActionComponentData> = object : Serializer<ActionComponentData> {
            override fun serialize(modelObject: ActionComponentData): JSONObject = JSONObject().apply {
                putOpt("paymentData", modelObject.paymentData)
                putOpt("details", modelObject.details)
            }

            override fun deserialize(jsonObject: JSONObject): ActionComponentData = ActionComponentData(
                jsonObject.optString("paymentData").takeIf { it.isNotEmpty() },
                jsonObject.optJSONObject("details"),
            )
        }
    }
}
