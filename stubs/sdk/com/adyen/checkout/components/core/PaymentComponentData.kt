// Stand-in for Adyen Checkout v5's PaymentComponentData (com.adyen.checkout.components.core.PaymentComponentData;
// Adyen Checkout v5 is not served by any registry): what a payment component hands over for the payment request,
// turned into the Checkout API's JSON by SERIALIZER. No payment is made.
package com.adyen.checkout.components.core

import android.os.Parcel
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

class PaymentComponentData(
    val paymentMethod: PaymentMethodDetails?,
) : ModelObject() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(SERIALIZER.serialize(this).toString())
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer<PaymentComponentData> = object : Serializer<PaymentComponentData> {
            override fun serialize(modelObject: PaymentComponentData): JSONObject {
                val json = JSONObject()
                modelObject.paymentMethod?.let { method ->
                    json.put("paymentMethod", JSONObject().apply {
                        putOpt("type", method.type)
                        putOpt("brand", method.brand)
                    })
                }
                return json
            }

            override fun deserialize(jsonObject: JSONObject): PaymentComponentData {
                val method = jsonObject.optJSONObject("paymentMethod")?.let {
                    PaymentMethodDetails(
                        it.optString("type").takeIf { type -> type.isNotEmpty() },
                        it.optString("brand").takeIf { brand -> brand.isNotEmpty() },
                    )
                }
                return PaymentComponentData(method)
            }
        }
    }
}
