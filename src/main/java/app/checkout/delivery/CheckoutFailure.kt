/*
 * Lists the ways delivery checkout can fail: two variants carry display text (nullable only for
 * HubClosed), and the rest are singletons without payloads.
 */
package app.checkout.delivery

internal sealed interface CheckoutFailure {
    data class CheckoutError(val title: String, val message: String) : CheckoutFailure
    data class HubClosed(val title: String?, val message: String?) : CheckoutFailure

    data object ScrollToDeliveryOptionsComponent : CheckoutFailure
    data object CriticalError : CheckoutFailure
    data object GeneralError : CheckoutFailure
    data object PaymentError : CheckoutFailure
    data object FeeError : CheckoutFailure
}
