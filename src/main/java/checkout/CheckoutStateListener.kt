package checkout

/** Hears the drop-in payment sheet's outcome. */
interface CheckoutStateListener {
    fun onStateChanged(checkoutState: CheckoutState?)
}
