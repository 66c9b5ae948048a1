package actioncomponent

/**
 * Callers must handle all three cases; Success may carry null data.
 */
sealed interface PaymentResult {
    data class Success(val data: String?) : PaymentResult
    data class Error(val message: String) : PaymentResult
    data class AdyenError(val componentError: N7.l_2) : PaymentResult
}
