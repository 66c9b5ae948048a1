package instant

import com.adyen.checkout.components.core.PaymentMethod

/**
 * The payment methods the instant (redirect) payment component takes: PayPal and online bank
 * transfer (directEbanking).
 */
internal class InstantPaymentRules(private val types: Set<String>) {

    fun isSupported(method: PaymentMethod): Boolean = method.type in types

    companion object {
        val supported = InstantPaymentRules(setOf("paypal", "directEbanking"))
    }
}
