/*
 * Builds the JSON body for an Adyen payment request from a stored payment method and an amount.
 * buildPaymentRequest creates the base object. addStorePaymentFlag later copies that object,
 * rewrites the shared fields and can set storePaymentMethod. Both go through addAdditionalData,
 * which writes the return URL, channel, browser info, a device IPv4 address and additionalData. A
 * request counts as PayPal when its type is the string "paypal", and it then gets a pairing id if
 * the supplier returns a non-empty one.
 */
package app.checkout.payment

import com.adyen.checkout.redirect.RedirectComponent
import app.hub.device.StringSupplier
import com.adyen.checkout.components.core.Amount
import com.adyen.threeds2.ThreeDS2Service
import java.net.Inet4Address
import java.net.NetworkInterface
import org.json.JSONObject

internal class PaymentRequestBuilder(
    private val config: CheckoutServiceConfig,
    private val getPaypalClientId: StringSupplier
) {
    suspend fun buildPaymentRequest(paymentMethod: CustomPaymentMethod, amount: Amount): JSONObject {
        val paymentRequest = JSONObject()

        val isPaypal = paymentMethod.type == "paypal"
        // allowPaymentDelay is false here, so the return URL gets the /acme-checkout suffix until
        // addStorePaymentFlag rewrites it.
        addAdditionalData(paymentRequest, false, isPaypal)

        val paymentMethodData = mutableMapOf(
            "storedPaymentMethodId" to paymentMethod.storedPaymentMethodId,
            "type" to paymentMethod.type
        )

        if (paymentMethod.brand != null) {
            paymentMethodData["brand"] = paymentMethod.brand
        }

        if (paymentMethod.isThreeDsEnabled) {
            paymentMethodData["threeDS2SdkVersion"] = ThreeDS2Service.INSTANCE.sdkVersion
        }

        paymentRequest.put(
            "paymentMethod",
            JSONObject(paymentMethodData.toMap())
        )

        val amountData = mapOf(
            "currency" to amount.currency,
            "value" to amount.value
        )

        paymentRequest.put(
            "amount",
            JSONObject(amountData)
        )

        return paymentRequest
    }

    suspend fun addStorePaymentFlag(
        request: JSONObject,
        allowPaymentDelay: Boolean,
        storePaymentMethod: Boolean
    ): JSONObject {
        // A missing paymentMethod object or type counts as not PayPal instead of throwing.
        val isPayPal = runCatching { request.getJSONObject("paymentMethod").getString("type") == "paypal" }.getOrDefault(false)

        // Parsing the string form gives a deep copy, so the caller's request is left unchanged
        // while fields are overwritten on the copy.
        val requestWithPaymentFlag = JSONObject(request.toString())
        addAdditionalData(requestWithPaymentFlag, allowPaymentDelay, isPayPal)

        if (storePaymentMethod) {
            // When the flag is false, the copy keeps whatever storePaymentMethod value the input
            // had, if any.
            requestWithPaymentFlag.remove("storePaymentMethod")
            requestWithPaymentFlag.put("storePaymentMethod", true)
        }
        return requestWithPaymentFlag
    }

    suspend fun addAdditionalData(request: JSONObject, allowPaymentDelay: Boolean, isPaypal: Boolean) {
        // With allowPaymentDelay true, the bare return URL is used. Otherwise "/acme-checkout" is
        // appended to the same base.
        request.put("returnUrl", if (allowPaymentDelay) RedirectComponent.Companion.getReturnUrl(config.config) else "${RedirectComponent.Companion.getReturnUrl(config.config)}/acme-checkout")
        request.put("channel", "Android")

        val browserInfoData = mapOf(
            "userAgent" to System.getProperty("http.agent"),
            "acceptHeader" to "text\\/html,application\\/xhtml+xml,application\\/xml;q=0.9,image\\/webp,image\\/apng,*\\/*;q=0.8"
        )

        request.put(
            "browserInfo",
            JSONObject(browserInfoData)
        )

        // First non-loopback IPv4 address found on any network interface
        val shopperIp = runCatching {
            // Any exception while listing interfaces yields null, and shopperIP is then left out
            // of the request.
            NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstNotNullOfOrNull { networkInterface ->
                    networkInterface.inetAddresses?.toList()?.firstOrNull { inetAddress ->
                        !inetAddress.isLoopbackAddress && inetAddress is Inet4Address
                    }?.hostAddress
                }
        }.getOrNull()

        if (shopperIp != null) {
            request.put("shopperIP", shopperIp)
        }

        val additionalData = JSONObject(mapOf("allow3DS2" to true))

        if (isPaypal) {
            // A null or empty pairing id leaves additionalData holding only allow3DS2.
            val pairingId = getPaypalClientId()?.takeIf { it.isNotEmpty() }
            if (pairingId != null) {
                additionalData.put("paypalPairingId", pairingId)
            }
        }

        request.put("additionalData", additionalData)
    }
}
