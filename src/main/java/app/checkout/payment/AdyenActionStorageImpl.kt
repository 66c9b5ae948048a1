package app.checkout.payment

import com.melvotec.consumer.checkout.adyen.CheckoutResult

/**
 * Keeps both values in memory only; clear nulls them together.
 */
internal class AdyenActionStorageImpl : AdyenActionStorage {
    override var action: CheckoutResult? = null
    override var paymentData: String? = null
    override fun clear() {
        action = null
        paymentData = null
    }

    // The payment method chosen at checkout is the payment data the checkout flow reads back
    // (order failure tracking, the confirmation, the stored cart details).
    override fun setPaymentMethod(paymentMethod: String?) {
        paymentData = paymentMethod
    }

    override fun getPaymentMethodState(): String? = paymentData
}
