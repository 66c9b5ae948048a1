/*
 * Holds a checkout action and payment data, and declares clear and payment-method accessors.
 */
package app.checkout.payment

import com.melvotec.consumer.checkout.adyen.CheckoutResult

interface AdyenActionStorage {
    var action: CheckoutResult?
    var paymentData: String?
    fun clear()
    fun setPaymentMethod(paymentMethod: String?)
    fun getPaymentMethodState(): String?
}
