/*
 * Models the three outcomes a payment can end in: optional data, a text message, or an Adyen
 * component error.
 */
package actioncomponent

sealed interface PaymentResult {
    data class Success(val data: String?) : PaymentResult
    data class ErrorMessage(val message: String) : PaymentResult
    data class AdyenError(val componentError: com.adyen.checkout.components.core.ComponentError) : PaymentResult
}
