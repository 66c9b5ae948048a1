/*
 * Assembles the JSON bodies of payment requests. buildStoredPaymentRequest creates a body for a
 * stored method, while addBrandToPaymentMethod copies a request made from a component's state and
 * adds the card brand to it. Both finish by calling addAdditionalData, which sets the return URL,
 * channel, browser info, shopper IP and additionalData fields. A PayPal flag, taken from the
 * paymentMethod type, decides whether a pairing id from the supplier is added.
 */
package actioncomponent

import app.crash.log
import app.hub.device.StringSupplier
import com.adyen.threeds2.ThreeDS2Service
import java.math.BigDecimal
import java.net.Inet4Address
import java.net.NetworkInterface
import util.UrlUtils
import com.adyen.checkout.components.core.PaymentComponentState as ComponentState
import org.json.JSONObject
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.redirect.RedirectComponent

internal class PaymentRequestBuilder(
    private val context: ContextHolder,
    private val getPaypalClientId: StringSupplier,
) {

    suspend fun buildStoredPaymentRequest(
        storedPaymentMethodId: String,
        type: String,
        brand: String?,
        add3ds2: Boolean,
        amount: BigDecimal,
        currency: String,
    ): JSONObject {
        val json = JSONObject()

        val isPaypal = type == "paypal"
        // is3DS2 is always false here, so stored-method requests get the return URL with the
        // checkout path appended.
        addAdditionalData(json, is3DS2 = false, isPayPal = isPaypal)

        val paymentMethodData = mutableMapOf<String, Any>().apply {
            this["storedPaymentMethodId"] = storedPaymentMethodId
            this["type"] = type
            brand?.let { this["brand"] = it }

            // The 3DS2 SDK version goes into paymentMethod only when the caller asks for it.
            if (add3ds2) {
                val sdkVersion = ThreeDS2Service.INSTANCE.sdkVersion
                this["threeDS2SdkVersion"] = sdkVersion
            }
        }
        json.put("paymentMethod", JSONObject(paymentMethodData.toMap()))

        // The amount is sent in minor units, so 9.99 becomes 999.
        val amountData = mapOf(
            "currency" to currency,
            "value" to amount.toMinorUnits(),
        )
        json.put("amount", JSONObject(amountData))

        return json
    }

    suspend fun addBrandToPaymentMethod(
        requestJson: JSONObject,
        data: ComponentState,
        is3DS2: Boolean,
    ): JSONObject {
        // Round-tripping through a string gives a separate copy, so the caller's requestJson stays
        // unchanged.
        val modifiedJson = JSONObject(requestJson.toString())

        if (data is CardComponentState) {
            // A missing or non-object paymentMethod throws here; the error is only logged, and the
            // additional data is still added afterwards.
            try {
                val paymentMethodJson = modifiedJson.getJSONObject("paymentMethod")
                paymentMethodJson.put("brand", data.data.paymentMethod?.brand)
                modifiedJson.put("paymentMethod", paymentMethodJson)
            } catch (e: Exception) {
                log("Couldn't add brand to paymentMethod")
            }
        }
        // Any failure while reading paymentMethod.type counts as non-PayPal.
        val isPaypal = runCatching { requestJson.getJSONObject("paymentMethod").getString("type") == "paypal" }.getOrDefault(false)
        addAdditionalData(modifiedJson, is3DS2, isPayPal = isPaypal)
        return modifiedJson
    }

    suspend fun addAdditionalData(
        requestJson: JSONObject,
        is3DS2: Boolean,
        isPayPal: Boolean,
    ) {
        // 3DS2 requests use the plain return URL, and all other requests get the checkout path
        // appended to it.
        val returnUrl = if (is3DS2) {
            RedirectComponent.getReturnUrl(context.context)
        } else {
            UrlUtils.appendPath(
                base = RedirectComponent.getReturnUrl(context.context),
                path = "/acme-plus-checkout",
            )
        }

        requestJson.put("returnUrl", returnUrl)
        requestJson.put("channel", "Android")

        val browserInfoData = mapOf(
            "acceptHeader" to "text\\/html,application\\/xhtml+xml,application\\/xml;q=0.9,image\\/webp,image\\/apng,*\\/*;q=0.8",
            "userAgent" to System.getProperty("http.agent"),
        )
        requestJson.put("browserInfo", JSONObject(browserInfoData))

        // First non-loopback IPv4 address of any network interface
        val shopperIp = runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstNotNullOfOrNull { networkInterface ->
                    networkInterface.inetAddresses?.toList()
                        ?.firstOrNull { it.isLoopbackAddress.not() && it is Inet4Address }
                        ?.hostAddress
                }
        }.getOrNull()
        // shopperIP is left out when no address was found or the lookup threw.
        shopperIp?.let {
            requestJson.put("shopperIP", it)
        }

        val additionalDataMap = mapOf(
            "allow3DS2" to true,
        )
        val additionalDataJson = JSONObject(additionalDataMap)

        // Non-PayPal requests carry only allow3DS2 in additionalData.
        if (!isPayPal) {
            requestJson.put("additionalData", additionalDataJson)
            return
        }

        val paypalPairingId = getPaypalClientId.invoke()
        // A null or empty pairing id is skipped, which leaves additionalData with allow3DS2 alone.
        if (paypalPairingId.isNullOrEmpty().not()) {
            additionalDataJson.put("paypalPairingId", paypalPairingId)
        }
        requestJson.put("additionalData", additionalDataJson)
    }
}
