package app.checkout.payment

import com.melvotec.consumer.checkout.adyen.CheckoutResult

/**
 * Keeps both values in memory only; clear nulls them together.
 */
internal class AdyenActionStorageImpl : AdyenActionStorage {
    override var action: CheckoutResult? = null
    override var paymentData: String? = null
    private var paymentMethod: String? = null
    override fun clear() {
        action = null
        paymentData = null
    }

    override fun setPaymentMethod(paymentMethod: String?) {
        this.paymentMethod = paymentMethod
    }

    override fun getPaymentMethodState(): String? = paymentMethod
}
