package checkout

/**
 * The outcome of the drop-in payment sheet as its result callback hands it on: the payment's result, a failure with
 * its message, or back to idle (the shopper closed the sheet).
 */
sealed class CheckoutState {
    class CheckoutStatePayment(@JvmField val result: String) : CheckoutState()

    class CheckoutStateFailure(@JvmField val message: String?) : CheckoutState()

    object CheckoutStateIdle : CheckoutState()
}
